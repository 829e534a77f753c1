package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Binding for items_my_wynn. root and rootView refer to the same ConstraintLayout.
 */
public final class ItemsMyWynnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivForward;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemsMyWynnBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView ivForward, @NonNull ConstraintLayout root,
                              @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivForward = ivForward;
        this.root = root;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemsMyWynnBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.items_my_wynn, parent, false);
        int id;
        missingId: {
            // bikeImage must be present, but it is not stored in the binding.
            id = R.id.bikeImage;
            AppCompatImageView bikeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bikeImage == null) {
                break missingId;
            }

            id = R.id.iv_forward;
            AppCompatImageView ivForward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            // root is the inflated view itself, not a looked-up child, so it needs no null check
            // and id is left unchanged.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same view is passed both as rootView and as root.
            return new ItemsMyWynnBinding((ConstraintLayout) rootView, ivForward, root, tvSubTitle,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
