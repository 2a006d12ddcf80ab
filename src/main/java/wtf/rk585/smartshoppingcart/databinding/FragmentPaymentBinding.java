/*
 * Binds the payment form of the fragment_payment layout under a ConstraintLayout root: four text
 * input layouts for CVV, expiry date, card number and cardholder name, a button to complete the
 * payment and a title text view. inflate inflates the layout and hands the root to bind, which
 * looks up the six children one after another and returns a binding only when every lookup
 * succeeds. The fields are final and set once in the private constructor, which only bind calls.
 */
package wtf.rk585.smartshoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import wtf.rk585.smartshoppingcart.R;

public final class FragmentPaymentBinding implements ViewBinding {
    public final TextInputLayout cardCvv;
    public final TextInputLayout cardExpiryDate;
    public final TextInputLayout cardNumber;
    public final TextInputLayout cardholderName;
    public final MaterialButton completePaymentButton;
    public final MaterialTextView paymentCardTitle;
    private final ConstraintLayout rootView;

    private FragmentPaymentBinding(ConstraintLayout rootView, TextInputLayout cardCvv, TextInputLayout cardExpiryDate, TextInputLayout cardNumber, TextInputLayout cardholderName, MaterialButton completePaymentButton, MaterialTextView paymentCardTitle) {
        this.rootView = rootView;
        this.cardCvv = cardCvv;
        this.cardExpiryDate = cardExpiryDate;
        this.cardNumber = cardNumber;
        this.cardholderName = cardholderName;
        this.completePaymentButton = completePaymentButton;
        this.paymentCardTitle = paymentCardTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        // Form with no parent: the tree is returned unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below through addView, so a true value needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentBinding bind(View rootView) {
        // Each later ID is looked up only once the earlier ones are found, so id ends as the first
        // missing view. For example, it is card_number when CVV and expiry date exist but the card
        // number does not.
        int id = R.id.card_cvv;
        TextInputLayout cardCvv = rootView.findViewById(id);
        if (cardCvv != null) {
            id = R.id.card_expiry_date;
            TextInputLayout cardExpiryDate = rootView.findViewById(id);
            if (cardExpiryDate != null) {
                id = R.id.card_number;
                TextInputLayout cardNumber = rootView.findViewById(id);
                if (cardNumber != null) {
                    id = R.id.cardholder_name;
                    TextInputLayout cardholderName = rootView.findViewById(id);
                    if (cardholderName != null) {
                        id = R.id.complete_payment_button;
                        MaterialButton completePaymentButton = rootView.findViewById(id);
                        if (completePaymentButton != null) {
                            id = R.id.payment_card_title;
                            MaterialTextView paymentCardTitle = rootView.findViewById(id);
                            if (paymentCardTitle != null) {
                                return new FragmentPaymentBinding((ConstraintLayout) rootView, cardCvv, cardExpiryDate, cardNumber, cardholderName, completePaymentButton, paymentCardTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
