/*
 * Typed view holder for activity_pran_vayu, with the root RelativeLayout and two included layouts,
 * a toolbar and a bottom section, each wrapped in its own binding. bind requires both include
 * views and throws NullPointerException naming the first missing ID. It builds the nested bindings
 * before creating this one. The inflate overloads feed the inflated root into bind.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPranVayuBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ToolbarWhiteTitleBackBinding toolbar;

    /** The included home_pran_vayu_bottom_section (id bottom_section). */
    public final HomePranVayuBottomSectionBinding bottomSection;

    public ActivityPranVayuBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ToolbarWhiteTitleBackBinding toolbar
    ) {
        // This constructor finds bottom_section itself with findViewById, without bind's null
        // check, and hands the result to the nested binding's bind, so it depends on rootView
        // containing that ID.
        this(rootView, toolbar, HomePranVayuBottomSectionBinding.bind(rootView.findViewById(R.id.bottom_section)));
    }

    public ActivityPranVayuBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ToolbarWhiteTitleBackBinding toolbar,
            @NonNull HomePranVayuBottomSectionBinding bottomSection
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bottomSection = bottomSection;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPranVayuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPranVayuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached to parent only after inflation and only when requested, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_pran_vayu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPranVayuBinding bind(@NonNull View rootView) {
        // The toolbar is checked first, so when both includes are missing the message names
        // toolbar.
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ToolbarWhiteTitleBackBinding toolbar = ToolbarWhiteTitleBackBinding.bind(toolbarView);
        // The same view found here is later reachable through the nested binding's own fields, not
        // as a plain View on this class.
        View bottomSectionView = ViewBindings.findChildViewById(rootView, R.id.bottom_section);
        if (bottomSectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_section));
        }
        HomePranVayuBottomSectionBinding bottomSection = HomePranVayuBottomSectionBinding.bind(bottomSectionView);
        return new ActivityPranVayuBinding((RelativeLayout) rootView, toolbar, bottomSection);
    }
}
