package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout-rooted purchase history heading with a single text view, built
 * directly by the caller.
 */
public final class ItemPurchaseHistoryHeadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvHeading;

    public ItemPurchaseHistoryHeadingBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView tvHeading) {
        this.rootView = rootView;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
