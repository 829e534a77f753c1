/*
 * Binds item_saver_pack_warning, a ConstraintLayout root with one AppCompatTextView whose id is
 * tv_saver_pak_warning. inflate creates the tree and bind finds the text view or throws a
 * NullPointerException that names the id. The text view is exposed under two field names.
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

public final class ItemSaverPackWarningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvSaverPakWarning;

    /** The same view as {@link #tvSaverPakWarning}, under the name its callers use. */
    public final AppCompatTextView tvDescription;

    public ItemSaverPackWarningBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView tvSaverPakWarning) {
        this.rootView = rootView;
        this.tvSaverPakWarning = tvSaverPakWarning;
        // Copied from the field just set, so tvDescription and tvSaverPakWarning are one widget;
        // text set through either shows in the same place.
        this.tvDescription = this.tvSaverPakWarning;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaverPackWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root only on request; attachToParent true requires a
     * non-null parent for the addView call.
     */
    @NonNull
    public static ItemSaverPackWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_saver_pack_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaverPackWarningBinding bind(@NonNull View rootView) {
        // The id is spelled tv_saver_pak_warning in the layout, and the lookup must use that exact
        // spelling.
        AppCompatTextView tvSaverPakWarning = ViewBindings.findChildViewById(rootView, R.id.tv_saver_pak_warning);
        if (tvSaverPakWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_saver_pak_warning));
        }
        // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
        return new ItemSaverPackWarningBinding((ConstraintLayout) rootView, tvSaverPakWarning);
    }
}
