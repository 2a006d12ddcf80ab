/*
 * Builds the navigation action from the cart view to the payment screen, carrying the cart number
 * and the total as string entries in a Bundle.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import androidx.navigation.NavDirections

public class CartViewFragmentDirections private constructor() {
  private data class ActionCartViewFragmentToPaymentFragment(
    public val cartNumber: String,
    public val totalAmount: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cartViewFragment_to_paymentFragment

    /**
     * A new Bundle is built on each read, with the keys cartNumber and totalAmount.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cartNumber", this.cartNumber)
        result.putString("totalAmount", this.totalAmount)
        return result
      }
  }

  public companion object {
    public fun actionCartViewFragmentToPaymentFragment(cartNumber: String, totalAmount: String):
        NavDirections = ActionCartViewFragmentToPaymentFragment(cartNumber, totalAmount)
  }
}
