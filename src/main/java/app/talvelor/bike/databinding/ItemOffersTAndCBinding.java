package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references for a ConstraintLayout-rooted item with a single title text view. No
 * factory is provided here, so callers construct it directly with both views.
 */
public final class ItemOffersTAndCBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemOffersTAndCBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
