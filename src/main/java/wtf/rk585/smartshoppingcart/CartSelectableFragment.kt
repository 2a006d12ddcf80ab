/*
 * Asks for a cart number and navigates to the cart view with it once a non-empty one is entered.
 * On each tap the click listener clears the old error, reads the field and checks it, and only
 * then builds the navigation action.
 */
package wtf.rk585.smartshoppingcart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

class CartSelectableFragment : Fragment(R.layout.fragment_cart_selectable) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title view belongs to the activity's toolbar, so each screen writes its own title;
        // this restores the app name after the cart view showed a cart ID.
        requireActivity().findViewById<MaterialTextView>(R.id.main_toolbar_title).setText(R.string.app_name)

        requireView().findViewById<MaterialButton>(R.id.cart_selection_button).setOnClickListener {

                // Clearing first removes the message left by an earlier empty tap once the entry
                // is corrected.
                requireView().findViewById<TextInputLayout>(R.id.cart_number).error = null

                val cartNumber =
                    requireView().findViewById<TextInputLayout>(R.id.cart_number).editText?.text.toString()

                var requestInvalid = false

                // Only a zero-length entry is rejected; one made of spaces passes and is navigated
                // with.
                if (cartNumber.isEmpty()) {
                    requireView().findViewById<TextInputLayout>(R.id.cart_number).error =
                        "Cart Number cannot be empty"
                    requestInvalid = true
                }

                if (requestInvalid) {
                    return@setOnClickListener
                }

                findNavController().navigate(
                    CartSelectableFragmentDirections.actionCartSelectableFragmentToCartViewFragment2(
                        cartNumber
                    )
                )
        }

    }
}
