/*
 * Binds item_tite_subtitle_icon_layout, a ConstraintLayout holding an image and three text views
 * that are each exposed under two field names. The two-argument inflate looks the children up
 * inline in a labeled block, while the one- and three-argument inflate go through bind. Both check
 * the same four ids in the same order, ivImage, tvSubTitle, tvTime and tvTitle, and throw a
 * NullPointerException naming the first one missing. The constructor takes the root as its last
 * argument, unlike the other fields.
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

/**
 * Every field is final and set once in the constructor; the four alias fields are copies of
 * references, not separate views.
 */
public final class ItemTiteSubtitleIconLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTitle;

    /** The same views as {@link #tvTitle}, {@link #tvSubTitle}, {@link #tvTime} and {@link #ivImage}, under the names its callers use. */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView timeText;

    public final AppCompatImageView imageIcon;

    /**
     * Argument order differs from field order: the image and three texts come first and the root
     * comes last, so callers must pass the ConstraintLayout as the fifth argument.
     */
    public ItemTiteSubtitleIconLayoutBinding(@NonNull AppCompatImageView ivImage,
                                             @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTime,
                                             @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        // Each alias is copied from its already-assigned field, so it always refers to the same
        // widget as its source field.
        this.titleText = this.tvTitle;
        this.subtitleText = this.tvSubTitle;
        this.timeText = this.tvTime;
        this.imageIcon = this.ivImage;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not attach to parent; parent only gives the root LayoutParams of its type, and the
     * caller adds getRoot itself if needed.
     */
    @NonNull
    public static ItemTiteSubtitleIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_tite_subtitle_icon_layout, parent, false);
        // Updated before each lookup, so after a break it holds exactly the id that was not found.
        int id;
        missingId: {
            id = R.id.ivImage;
            // The explicit cast runs before the null check; a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all four children are found; the root is cast only here, so a
            // wrong root type fails after the child checks.
            return new ItemTiteSubtitleIconLayoutBinding(ivImage, tvSubTitle, tvTime, tvTitle,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the first id that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTiteSubtitleIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it after an
     * unattached inflate.
     */
    @NonNull
    public static ItemTiteSubtitleIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tite_subtitle_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs the same four checks as the two-argument inflate, in the same order, but throws
     * directly at each failure instead of breaking out of a block.
     */
    @NonNull
    public static ItemTiteSubtitleIconLayoutBinding bind(@NonNull View rootView) {
        // The generic return type is inferred from the variable, so a view of the wrong class
        // fails with ClassCastException at this assignment.
        AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivImage));
        }
        AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubTitle));
        }
        AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTime));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        // The root cast comes last, matching the constructor's argument order; a layout whose root
        // is not a ConstraintLayout throws ClassCastException here.
        return new ItemTiteSubtitleIconLayoutBinding(ivImage, tvSubTitle, tvTime, tvTitle, (ConstraintLayout) rootView);
    }
}
