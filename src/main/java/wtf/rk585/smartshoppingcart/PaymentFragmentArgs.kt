/*
 * Moves the payment screen's two string arguments, cart number and total amount, into and out of a
 * Bundle under fixed keys. toBundle writes both values. fromBundle reads them back and throws
 * IllegalArgumentException if either key is missing or holds null, so every instance it returns
 * has both values set.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentFragmentArgs(

    val cartNumber: String,

    val totalAmount: String

) : NavArgs {

    /**
     * The keys written here must match the ones fromBundle checks, or a round trip fails with a
     * missing-argument exception.
     */
    fun toBundle(): Bundle {

        val result = Bundle()

        result.putString("cartNumber", this.cartNumber)

        result.putString("totalAmount", this.totalAmount)

        return result

    }



    companion object {

        @JvmStatic

        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {

            // The class loader is set before any get call, so unparceling uses this app's classes.
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader

            val __cartNumber : String?

            if (bundle.containsKey("cartNumber")) {

                __cartNumber = bundle.getString("cartNumber")

                // A key that is present but holds null is still rejected, which keeps the non-null
                // String property honest.
                if (__cartNumber == null) {

                    throw IllegalArgumentException("Argument \"cartNumber\" is marked as non-null but was passed a null value.")

                }

            } else {

                throw IllegalArgumentException("Required argument \"cartNumber\" is missing and does not have an android:defaultValue")

            }

            // cartNumber is checked first, so a bundle missing both keys reports only cartNumber.
            val __totalAmount : String?

            if (bundle.containsKey("totalAmount")) {

                __totalAmount = bundle.getString("totalAmount")

                if (__totalAmount == null) {

                    throw IllegalArgumentException("Argument \"totalAmount\" is marked as non-null but was passed a null value.")

                }

            } else {

                throw IllegalArgumentException("Required argument \"totalAmount\" is missing and does not have an android:defaultValue")

            }

            return PaymentFragmentArgs(__cartNumber, __totalAmount)

        }

    }

}
