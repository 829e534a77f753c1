/*
 * Binds items_my_wynn, whose ConstraintLayout root is exposed three times: as rootView, root and
 * contentLayout. The factories find the forward image, subtitle and title beneath the root and
 * throw a NullPointerException naming the first missing id. The two-argument inflate also requires
 * a bikeImage view, which bind does not check and no field keeps.
 */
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

public final class ItemsMyWynnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivForward;

    /**
     * Not a separate child: both factories fill it with the root view, so it is the same object as
     * rootView and getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** The same view as {@link #tvSubTitle}, under the name its callers use. */
    public final AppCompatTextView subtitleText;
    /** The same view as {@link #tvTitle}, under the name its callers use. */
    public final AppCompatTextView titleText;
    /** The same view as {@link #root}, under the name its callers use. */
    public final ConstraintLayout contentLayout;

    /**
     * root is expected to be the same object as rootView, since both factories pass the root view
     * for both arguments.
     */
    public ItemsMyWynnBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView ivForward, @NonNull ConstraintLayout root,
                              @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivForward = ivForward;
        this.root = root;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.subtitleText = this.tvSubTitle;
        this.titleText = this.tvTitle;
        // contentLayout is copied from root, so it also refers to the layout's top-level view.
        this.contentLayout = this.root;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemsMyWynnBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent) {
        // Inflates without attaching; the caller adds getRoot to a parent itself if needed.
        View rootView = inflater.inflate(R.layout.items_my_wynn, parent, false);
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            // bikeImage only has to be present for this path to succeed; its reference is dropped,
            // and bind does not look for it.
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

            // Cast inside the block, so a root that is not a ConstraintLayout throws
            // ClassCastException before the text views are looked up.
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

            // Reached only when every child was found; the root is passed twice, as rootView and
            // as root.
            return new ItemsMyWynnBinding((ConstraintLayout) rootView, ivForward, root, tvSubTitle,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the first id that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemsMyWynnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it after an
     * unattached inflate.
     */
    @NonNull
    public static ItemsMyWynnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.items_my_wynn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_forward, tvSubTitle and tvTitle in that order and throws at the first one missing;
     * bikeImage is not required here.
     */
    @NonNull
    public static ItemsMyWynnBinding bind(@NonNull View rootView) {
        // The generic return type is inferred, so a view of another class under this id fails with
        // ClassCastException at this assignment.
        AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, R.id.iv_forward);
        if (ivForward == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_forward));
        }
        // root is the root view itself.
        ConstraintLayout root = (ConstraintLayout) rootView;
        AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubTitle));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        // The same root object fills both the rootView and root arguments.
        return new ItemsMyWynnBinding((ConstraintLayout) rootView, ivForward, root, tvSubTitle, tvTitle);
    }
}
