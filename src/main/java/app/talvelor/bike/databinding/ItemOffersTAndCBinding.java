/*
 * Binds the item_offers_t_and_c layout: a ConstraintLayout root with one AppCompatTextView that
 * must be present under the id tvText. inflate builds the view tree and hands it to bind, which
 * finds the text view or throws a NullPointerException that names the id.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOffersTAndCBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** The same view as {@link #tvTitle}, under the name its callers use. */
    public final AppCompatTextView tvText;

    public ItemOffersTAndCBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        // Copied from the field just set, so both names always refer to the one text view;
        // changing text through either changes the same widget.
        this.tvText = this.tvTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersTAndCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersTAndCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offers_t_and_c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersTAndCBinding bind(@NonNull View rootView) {
        // Found through R.id.tvText but stored as tvTitle; the constructor then points the tvText
        // field at the same object.
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvText);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvText));
        }
        // The cast requires the layout's top element to be a ConstraintLayout and throws
        // ClassCastException otherwise.
        return new ItemOffersTAndCBinding((ConstraintLayout) rootView, tvTitle);
    }
}
