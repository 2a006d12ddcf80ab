/*
 * Shows the payment screen for one cart. It reads the cart number and total handed over through
 * navigation, puts them in the host activity's toolbar title and the payment button's label, and
 * answers a button press with a short snackbar.
 */
package wtf.rk585.smartshoppingcart

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
import com.google.android.material.textview.MaterialTextView

class PaymentFragment : Fragment(R.layout.fragment_payment) {

    /**
     * Built lazily from this fragment's arguments Bundle on first access, so reading it before
     * arguments are set throws.
     */
    private val args: PaymentFragmentArgs by navArgs()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title view lives in the activity's layout, not this fragment's, so it is looked up
        // through requireActivity.
        requireActivity().findViewById<MaterialTextView>(R.id.main_toolbar_title)
            .apply {
                text = "Payment For ${args.cartNumber}"
            }

        requireView().findViewById<MaterialButton>(R.id.complete_payment_button).text = "Complete Payment of Rs. ${args.totalAmount}"

        requireView().findViewById<MaterialButton>(R.id.complete_payment_button).setOnClickListener {
            Snackbar.make(requireView(), "Payment Successful", LENGTH_SHORT).show()
        }

    }
}
