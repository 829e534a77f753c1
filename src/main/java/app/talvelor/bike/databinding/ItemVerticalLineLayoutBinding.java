package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout-rooted item exposing one dotted line view, with views supplied by
 * the caller.
 */
public final class ItemVerticalLineLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dottedLine;

    public ItemVerticalLineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View dottedLine) {
        this.rootView = rootView;
        this.dottedLine = dottedLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
