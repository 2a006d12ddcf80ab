#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unpacks the AARs that it
# copied into target/aar, puts their classes into target/classes, and compiles their resources with
# the app's through Debian's aapt2 into R (app and libraries) and the resource apk that Robolectric loads.
set -euo pipefail
T=target
rm -rf $T/aars $T/res
mkdir -p $T/aars $T/classes $T/res $T/generated-sources/r $T/test-classes/com/android/tools
libs=() packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  # android:lStar (API 31) is unknown to Debian's framework-res.apk; core's code reads only its R field.
  [ ! -f "$dir"/res/values/values.xml ] || sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' "$dir"/res/values/values.xml
  aapt2 compile --dir "$dir/res" -o $T/res/$name.zip
  libs+=(-R $T/res/$name.zip)
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  # src/main/java holds this package's R with its given value.
  [ "$package" = androidx.lifecycle.viewmodel.savedstate ] || packages+=("$package")
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" -R $T/res/app.zip --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=wtf.rk585.smartshoppingcart
END
