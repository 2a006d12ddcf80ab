/*
 * Exposes the views of the fragment_cart_view screen under a ConstraintLayout root: a bottom card,
 * a recycler view for the listed items, a pay-now extended floating action button and a text view
 * for the summed total. Both inflate overloads end in bind, which resolves each child by ID in a
 * fixed order. It builds the object only when all four are present, so callers can use every field
 * without null checks.
 */
package wtf.rk585.smartshoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import wtf.rk585.smartshoppingcart.R;

public final class FragmentCartViewBinding implements ViewBinding {
    public final MaterialCardView itemsBottomCard;
    public final RecyclerView itemsRecyclerView;
    public final ExtendedFloatingActionButton payNowFab;
    private final ConstraintLayout rootView;
    public final MaterialTextView totalAmountSum;

    private FragmentCartViewBinding(ConstraintLayout rootView, MaterialCardView itemsBottomCard, RecyclerView itemsRecyclerView, ExtendedFloatingActionButton payNowFab, MaterialTextView totalAmountSum) {
        this.rootView = rootView;
        this.itemsBottomCard = itemsBottomCard;
        this.itemsRecyclerView = itemsRecyclerView;
        this.payNowFab = payNowFab;
        this.totalAmountSum = totalAmountSum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCartViewBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and no attach gives a detached tree whose root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentCartViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order card, recycler view, button, total text. A missing view raises
     * NullPointerException naming the first one not found, and views after it are never looked up.
     */
    public static FragmentCartViewBinding bind(View rootView) {
        int id = R.id.items_bottom_card;
        MaterialCardView itemsBottomCard = rootView.findViewById(id);
        if (itemsBottomCard != null) {
            id = R.id.items_recycler_view;
            RecyclerView itemsRecyclerView = rootView.findViewById(id);
            if (itemsRecyclerView != null) {
                id = R.id.pay_now_fab;
                ExtendedFloatingActionButton payNowFab = rootView.findViewById(id);
                if (payNowFab != null) {
                    id = R.id.total_amount_sum;
                    MaterialTextView totalAmountSum = rootView.findViewById(id);
                    if (totalAmountSum != null) {
                        // Throws ClassCastException if the given root is not a ConstraintLayout.
                        return new FragmentCartViewBinding((ConstraintLayout) rootView, itemsBottomCard, itemsRecyclerView, payNowFab, totalAmountSum);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
