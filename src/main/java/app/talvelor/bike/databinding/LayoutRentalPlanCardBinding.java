/*
 * Binds layout_rental_plan_card, a ConstraintLayout card holding one image, two LinearLayoutCompat
 * rows, seven AppCompatTextView fields and one plain View. bind walks the required children in a
 * fixed order inside a labeled block and records each id before its lookup, so the
 * NullPointerException thrown after the block names the first missing child. Both inflate
 * overloads end in bind. llAmount must be present for bind to succeed but is not stored, and the
 * root appears as rootView, root and cardLayout.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Unlike most bindings in this package, it has no two-argument inflate; every factory path runs
 * through bind.
 */
public final class LayoutRentalPlanCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivUnlimited;

    @NonNull
    public final LinearLayoutCompat llNumberOfKms;

    @NonNull
    public final LinearLayoutCompat llNumberOfKmsUnlimited;

    /**
     * Filled by bind with the root view itself, so it is the same object as rootView and getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvDaysText;

    @NonNull
    public final AppCompatTextView tvKms;

    @NonNull
    public final AppCompatTextView tvKmsText;

    @NonNull
    public final AppCompatTextView tvKmsTextUnlimited;

    @NonNull
    public final AppCompatTextView tvStrikeOffPrice;

    @NonNull
    public final AppCompatTextView tvTag;

    @NonNull
    public final AppCompatTextView tvTotalAmount;

    /**
     * Typed as plain View, so any view class under viewDottedLine is accepted; only its absence
     * fails.
     */
    @NonNull
    public final View viewDottedLine;

    /** The same view as {@link #root}, under the name its callers use. */
    public final ConstraintLayout cardLayout;
    /** The same view as {@link #llNumberOfKms}, under the name its callers use. */
    public final LinearLayoutCompat numberOfKmsLayout;
    /** The same view as {@link #llNumberOfKmsUnlimited}, under the name its callers use. */
    public final LinearLayoutCompat numberOfKmsUnlimitedLayout;
    /** The same view as {@link #ivUnlimited}, under the name its callers use. */
    public final AppCompatImageView unlimitedIcon;
    /** The same view as {@link #tvKmsTextUnlimited}, under the name its callers use. */
    public final AppCompatTextView kmsUnlimitedLabelText;

    /**
     * root is expected to be the same object as rootView; bind passes the root view for both.
     */
    public LayoutRentalPlanCardBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView ivUnlimited,
                                       @NonNull LinearLayoutCompat llNumberOfKms,
                                       @NonNull LinearLayoutCompat llNumberOfKmsUnlimited,
                                       @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvDaysText,
                                       @NonNull AppCompatTextView tvKms, @NonNull AppCompatTextView tvKmsText,
                                       @NonNull AppCompatTextView tvKmsTextUnlimited,
                                       @NonNull AppCompatTextView tvStrikeOffPrice,
                                       @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTotalAmount,
                                       @NonNull View viewDottedLine) {
        this.rootView = rootView;
        this.ivUnlimited = ivUnlimited;
        this.llNumberOfKms = llNumberOfKms;
        this.llNumberOfKmsUnlimited = llNumberOfKmsUnlimited;
        this.root = root;
        this.tvDaysText = tvDaysText;
        this.tvKms = tvKms;
        this.tvKmsText = tvKmsText;
        this.tvKmsTextUnlimited = tvKmsTextUnlimited;
        this.tvStrikeOffPrice = tvStrikeOffPrice;
        this.tvTag = tvTag;
        this.tvTotalAmount = tvTotalAmount;
        this.viewDottedLine = viewDottedLine;
        // Each alias is copied from its already-assigned field, so the five alias fields are extra
        // names for existing views, not new lookups.
        this.cardLayout = this.root;
        this.numberOfKmsLayout = this.llNumberOfKms;
        this.numberOfKmsUnlimitedLayout = this.llNumberOfKmsUnlimited;
        this.unlimitedIcon = this.ivUnlimited;
        this.kmsUnlimitedLabelText = this.tvKmsTextUnlimited;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs eleven lookups in order and casts the root between them, stopping at the first failure;
     * later children are not checked once one is missing.
     */
    @NonNull
    public static LayoutRentalPlanCardBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the id that was not found.
        int id;
        // A break leaves this labeled block before the return and falls through to the error path;
        // only a complete set of children reaches the constructor.
        missingId: {
            id = R.id.ivUnlimited;
            // The explicit cast runs before the null check, so a view of another class under this
            // id throws ClassCastException, not the missing-view error.
            AppCompatImageView ivUnlimited = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUnlimited == null) {
                break missingId;
            }

            // llAmount must exist under the root, but its reference is dropped and no field keeps
            // it.
            id = R.id.llAmount;
            LinearLayoutCompat llAmount = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llAmount == null) {
                break missingId;
            }

            id = R.id.llNumberOfKms;
            LinearLayoutCompat llNumberOfKms = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llNumberOfKms == null) {
                break missingId;
            }

            id = R.id.llNumberOfKmsUnlimited;
            LinearLayoutCompat llNumberOfKmsUnlimited = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llNumberOfKmsUnlimited == null) {
                break missingId;
            }

            // Cast in the middle of the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before tvDaysText and the later children are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvDaysText;
            AppCompatTextView tvDaysText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDaysText == null) {
                break missingId;
            }

            id = R.id.tvKms;
            AppCompatTextView tvKms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKms == null) {
                break missingId;
            }

            id = R.id.tvKmsText;
            AppCompatTextView tvKmsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKmsText == null) {
                break missingId;
            }

            id = R.id.tvKmsTextUnlimited;
            AppCompatTextView tvKmsTextUnlimited = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKmsTextUnlimited == null) {
                break missingId;
            }

            id = R.id.tvStrikeOffPrice;
            AppCompatTextView tvStrikeOffPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStrikeOffPrice == null) {
                break missingId;
            }

            id = R.id.tvTag;
            AppCompatTextView tvTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            AppCompatTextView tvTotalAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.viewDottedLine;
            // No cast here: any view class is accepted for viewDottedLine, and only its absence
            // triggers the break.
            View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDottedLine == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as root, and the constructor also stores
            // it as cardLayout.
            return new LayoutRentalPlanCardBinding((ConstraintLayout) rootView, ivUnlimited,
                    llNumberOfKms, llNumberOfKmsUnlimited, root, tvDaysText, tvKms, tvKmsText,
                    tvKmsTextUnlimited, tvStrikeOffPrice, tvTag, tvTotalAmount, viewDottedLine);
        }
        // The id is a real resource id from R, so the lookup yields its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRentalPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root only when attachToParent is true, which requires a
     * non-null parent; passing parent still gives the root LayoutParams of the parent's type.
     */
    @NonNull
    public static LayoutRentalPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rental_plan_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
