/*
 * Holds typed references to the main layout's toolbar, toolbar title and navigation host, all
 * found by ID under a LinearLayout root. Both inflate methods build the layout and pass its root
 * to bind, which looks the three views up in a fixed order and throws at the first one that is
 * absent.
 */
package wtf.rk585.smartshoppingcart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import wtf.rk585.smartshoppingcart.R;

/**
 * Binds the activity's toolbar, its title and the navigation host. All are non-null once bind
 * returns.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final Toolbar mainToolbar;
    public final MaterialTextView mainToolbarTitle;
    public final FragmentContainerView navHostFragment;
    private final LinearLayout rootView;

    private ActivityMainBinding(LinearLayout rootView, Toolbar mainToolbar, MaterialTextView mainToolbarTitle, FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.mainToolbar = mainToolbar;
        this.mainToolbarTitle = mainToolbarTitle;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attaches to nothing, so the caller adds the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, and bind
        // needs that root. Attaching is done by hand afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the ID now being checked, so when a lookup fails, the throw below names
        // that view. Lookups stop at the first missing view.
        int id = R.id.main_toolbar;
        Toolbar mainToolbar = rootView.findViewById(id);
        if (mainToolbar != null) {
            id = R.id.main_toolbar_title;
            MaterialTextView mainToolbarTitle = rootView.findViewById(id);
            if (mainToolbarTitle != null) {
                id = R.id.nav_host_fragment;
                FragmentContainerView navHostFragment = rootView.findViewById(id);
                if (navHostFragment != null) {
                    // The root is cast, so a root that is not a LinearLayout throws
                    // ClassCastException even when all three views are found.
                    return new ActivityMainBinding((LinearLayout) rootView, mainToolbar, mainToolbarTitle, navHostFragment);
                }
            }
        }
        // getResourceName gives package:type/name, so a missing toolbar yields "Missing required
        // view with ID: wtf.rk585.smartshoppingcart:id/main_toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
