package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * toolbar is itself a binding for an included layout, not a view.
 */
public final class ActivityPranVayuBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ToolbarWhiteTitleBackBinding toolbar;

    public ActivityPranVayuBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ToolbarWhiteTitleBackBinding toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
