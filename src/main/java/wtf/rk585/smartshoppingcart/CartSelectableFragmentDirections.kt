/*
 * Wraps the cart number in a navigation action toward the cart view, storing it in a Bundle under
 * the key that CartViewFragmentArgs.fromBundle reads.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import androidx.navigation.NavDirections

public class CartSelectableFragmentDirections private constructor() {
  /**
   * Private, so callers only ever see the NavDirections returned by the companion factory.
   */
  private data class ActionCartSelectableFragmentToCartViewFragment2(
    public val cartNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartSelectableFragment_to_cartViewFragment2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cartNumber", this.cartNumber)
        return result
      }
  }

  public companion object {
    public fun actionCartSelectableFragmentToCartViewFragment2(cartNumber: String): NavDirections =
        ActionCartSelectableFragmentToCartViewFragment2(cartNumber)
  }
}
