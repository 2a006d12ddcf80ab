/*
 * Holds the two views of the fragment_cart_selectable screen, a text input layout for a cart
 * number and a selection button, under a CoordinatorLayout root. inflate builds the view tree and
 * passes its root to bind, which finds both children by ID and fails at once if either is absent.
 */
package wtf.rk585.smartshoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import wtf.rk585.smartshoppingcart.R;

public final class FragmentCartSelectableBinding implements ViewBinding {
    public final TextInputLayout cartNumber;
    public final MaterialButton cartSelectionButton;
    private final CoordinatorLayout rootView;

    private FragmentCartSelectableBinding(CoordinatorLayout rootView, TextInputLayout cartNumber, MaterialButton cartSelectionButton) {
        this.rootView = rootView;
        this.cartNumber = cartNumber;
        this.cartSelectionButton = cartSelectionButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCartSelectableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCartSelectableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below rather than here, so the parent only lends its
        // layout params during inflation.
        View root = inflater.inflate(R.layout.fragment_cart_selectable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCartSelectableBinding bind(View rootView) {
        // The lookups run in order and stop at the first null. id keeps that ID for the error
        // message, for example cart_selection_button if only the input was found.
        int id = R.id.cart_number;
        TextInputLayout cartNumber = rootView.findViewById(id);
        if (cartNumber != null) {
            id = R.id.cart_selection_button;
            MaterialButton cartSelectionButton = rootView.findViewById(id);
            if (cartSelectionButton != null) {
                return new FragmentCartSelectableBinding((CoordinatorLayout) rootView, cartNumber, cartSelectionButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
