/*
 * Rebuilds the cart view's argument from a Bundle and can write it back with toBundle, rejecting a
 * Bundle whose cartNumber key is missing or holds null.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CartViewFragmentArgs(
  public val cartNumber: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cartNumber", this.cartNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CartViewFragmentArgs {
      bundle.classLoader = CartViewFragmentArgs::class.java.classLoader
      val __cartNumber : String?
      if (bundle.containsKey("cartNumber")) {
        __cartNumber = bundle.getString("cartNumber")
        if (__cartNumber == null) {
          throw IllegalArgumentException("Argument \"cartNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cartNumber\" is missing and does not have an android:defaultValue")
      }
      return CartViewFragmentArgs(__cartNumber)
    }
  }
}
