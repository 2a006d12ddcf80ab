/*
 * Looks up the four text views of one cart_items layout (a card showing an item's name, price,
 * quantity and total price) and hands them out as final fields. Callers either inflate the layout
 * through inflate, which then calls bind, or pass an already inflated root straight to bind.
 * Either way, bind checks every view before building the object, so a returned binding never holds
 * a null field.
 */
package wtf.rk585.smartshoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import wtf.rk585.smartshoppingcart.R;

public final class CartItemsBinding implements ViewBinding {
    public final MaterialTextView cartItemName;
    public final MaterialTextView cartItemPrice;
    public final MaterialTextView cartItemQuantity;
    public final MaterialTextView cartItemTotalPrice;
    private final MaterialCardView rootView;

    private CartItemsBinding(MaterialCardView rootView, MaterialTextView cartItemName, MaterialTextView cartItemPrice, MaterialTextView cartItemQuantity, MaterialTextView cartItemTotalPrice) {
        this.rootView = rootView;
        this.cartItemName = cartItemName;
        this.cartItemPrice = cartItemPrice;
        this.cartItemQuantity = cartItemQuantity;
        this.cartItemTotalPrice = cartItemTotalPrice;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static CartItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can take layout params from it. Attaching is
        // done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cart_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CartItemsBinding bind(View rootView) {
        // id always holds the ID looked up last, so when a lookup fails the message below names
        // the first missing view. For example, it names cart_item_price when the name was found
        // but the price was not.
        int id = R.id.cart_item_name;
        MaterialTextView cartItemName = rootView.findViewById(id);
        if (cartItemName != null) {
            id = R.id.cart_item_price;
            MaterialTextView cartItemPrice = rootView.findViewById(id);
            if (cartItemPrice != null) {
                id = R.id.cart_item_quantity;
                MaterialTextView cartItemQuantity = rootView.findViewById(id);
                if (cartItemQuantity != null) {
                    id = R.id.cart_item_total_price;
                    MaterialTextView cartItemTotalPrice = rootView.findViewById(id);
                    if (cartItemTotalPrice != null) {
                        // The root itself must be a MaterialCardView, otherwise this cast throws
                        // ClassCastException.
                        return new CartItemsBinding((MaterialCardView) rootView, cartItemName, cartItemPrice, cartItemQuantity, cartItemTotalPrice);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
