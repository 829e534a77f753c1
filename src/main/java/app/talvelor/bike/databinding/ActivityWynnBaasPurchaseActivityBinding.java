package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is exposed; no child views are bound.
 */
public final class ActivityWynnBaasPurchaseActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityWynnBaasPurchaseActivityBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
