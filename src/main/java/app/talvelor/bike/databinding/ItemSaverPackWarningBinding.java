package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout-rooted saver pack warning that holds one text view, with views
 * supplied by the caller.
 */
public final class ItemSaverPackWarningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvSaverPakWarning;

    public ItemSaverPackWarningBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView tvSaverPakWarning) {
        this.rootView = rootView;
        this.tvSaverPakWarning = tvSaverPakWarning;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
