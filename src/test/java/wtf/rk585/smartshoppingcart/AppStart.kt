/*
 * Renders the app's screens to PNG files. It first points the database setting at a JSON file,
 * then drives the activity as a user would and draws its whole window after the main looper has
 * run.
 */
package wtf.rk585.smartshoppingcart

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.database.DATABASE_FILE_SETTING
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start in its host here, Robolectric (see the README): launches MainActivity on the data
 * file that -Ddata names and saves target/selection.png; with -Dcart it types that cart number,
 * presses the button and saves target/cart-<number>.png. Not a test: surefire runs it by name only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        // This must be set before the activity is built, because the database reads the file that
        // the setting names when it is first requested.
        System.setProperty(DATABASE_FILE_SETTING, File(System.getProperty("data", "example-carts.json")).absolutePath)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screenshot(activity, "selection")
        // Without -Dcart only the selection screen is saved.
        val cart = System.getProperty("cart") ?: return
        activity.findViewById<TextInputLayout>(R.id.cart_number).editText!!.setText(cart)
        activity.findViewById<View>(R.id.cart_selection_button).performClick()
        screenshot(activity, "cart-$cart")
    }

    private fun screenshot(activity: Activity, name: String) {
        // Idling the main looper lets posted database deliveries, navigation and layout finish
        // before the window is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = activity.window.decorView
        // The bitmap is sized in pixels to the decor view: 360x640dp at xhdpi (2x) gives 720x1280.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target directory must already exist; otherwise opening the stream throws.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/$name.png")
    }
}
