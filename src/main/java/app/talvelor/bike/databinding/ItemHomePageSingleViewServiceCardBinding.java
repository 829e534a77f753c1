/*
 * Holds typed references to the views of one service card layout, so callers avoid repeated
 * lookups. Each factory either inflates the layout or takes an existing root, finds eight child
 * views by id, and passes them with the root to the constructor. A lookup that returns null aborts
 * with a NullPointerException naming the missing id. inflate(inflater) forwards to the
 * three-argument inflate, which defers to bind, while the two-argument inflate does its own
 * lookups in nested checks.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemHomePageSingleViewServiceCardBinding implements ViewBinding {

    public final TextView bottomText;

    public final AppCompatTextView cardTag;

    public final LottieAnimationView liveAnimation;

    /**
     * A child layout found by its id, distinct from rootLayout, which is the inflated root itself.
     */
    public final ConstraintLayout parentContent;

    /**
     * The root view the other fields were found under; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so any view class in the layout satisfies the lookup.
     */
    public final View spacingView;

    public final AppCompatImageView vehicleCategoryIcon;

    public final TextView vehicleHeading;

    public final TextView vehicleSubTitle;

    /**
     * Stores each view as given, with no null checks; the factories only call this with non-null
     * views. The parameter order differs from the field order, and rootView lands in rootLayout.
     */
    public ItemHomePageSingleViewServiceCardBinding(ConstraintLayout rootView, AppCompatImageView vehicleCategoryIcon, LottieAnimationView liveAnimation, ConstraintLayout parentContent, AppCompatTextView cardTag, View spacingView, TextView bottomText, TextView vehicleHeading, TextView vehicleSubTitle) {
        this.rootLayout = rootView;
        this.vehicleCategoryIcon = vehicleCategoryIcon;
        this.liveAnimation = liveAnimation;
        this.parentContent = parentContent;
        this.cardTag = cardTag;
        this.spacingView = spacingView;
        this.bottomText = bottomText;
        this.vehicleHeading = vehicleHeading;
        this.vehicleSubTitle = vehicleSubTitle;
    }

    /**
     * Uses the parent only for layout parameters and never attaches the result, then checks each
     * view in turn. The id variable is reassigned before each lookup, so the throw after the
     * nested checks names the first view that was missing. Example: if ivVehicleCategory and
     * lavLiveSingle are found but rlSingleServiceParentContent is not, id holds
     * rlSingleServiceParentContent when the throw is reached.
     */
    public static ItemHomePageSingleViewServiceCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_page_single_view_service_card, viewGroup, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.ivVehicleCategory;
        AppCompatImageView vehicleCategoryIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivVehicleCategory);
        if (vehicleCategoryIcon != null) {
            id = R.id.lavLiveSingle;
            LottieAnimationView liveAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lavLiveSingle);
            if (liveAnimation != null) {
                // The cast assumes the layout's root element is a ConstraintLayout and throws
                // ClassCastException otherwise; it runs only after the first two views were found.
                ConstraintLayout rootView = (ConstraintLayout) root;
                id = R.id.rlSingleServiceParentContent;
                ConstraintLayout parentContent = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rlSingleServiceParentContent);
                if (parentContent != null) {
                    id = R.id.singleCardTag;
                    AppCompatTextView cardTag = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.singleCardTag);
                    if (cardTag != null) {
                        id = R.id.spacingSingleCard;
                        View spacingView = ViewBindings.findChildViewById(root, R.id.spacingSingleCard);
                        if (spacingView != null) {
                            id = R.id.tvBottomText;
                            TextView bottomText = (TextView) ViewBindings.findChildViewById(root, R.id.tvBottomText);
                            if (bottomText != null) {
                                id = R.id.tvVehicleHeading;
                                TextView vehicleHeading = (TextView) ViewBindings.findChildViewById(root, R.id.tvVehicleHeading);
                                if (vehicleHeading != null) {
                                    id = R.id.tvVehicleSubTitle;
                                    TextView vehicleSubTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvVehicleSubTitle);
                                    if (vehicleSubTitle != null) {
                                        return new ItemHomePageSingleViewServiceCardBinding(rootView, vehicleCategoryIcon, liveAnimation, parentContent, cardTag, spacingView, bottomText, vehicleHeading, vehicleSubTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Satisfies ViewBinding by returning the root stored at construction.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemHomePageSingleViewServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePageSingleViewServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand when asked, so the binding always wraps the
        // layout root rather than the parent. Passing attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_home_page_single_view_service_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eight views in a fixed order and throws on the first missing one, so a later
     * missing view is reported only once the earlier ones exist. Unlike the nested version, this
     * casts the root to ConstraintLayout only at the end, after every lookup has succeeded.
     */
    @NonNull
    public static ItemHomePageSingleViewServiceCardBinding bind(@NonNull View rootView) {
        AppCompatImageView vehicleCategoryIcon = ViewBindings.findChildViewById(rootView, R.id.ivVehicleCategory);
        if (vehicleCategoryIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivVehicleCategory));
        }
        LottieAnimationView liveAnimation = ViewBindings.findChildViewById(rootView, R.id.lavLiveSingle);
        if (liveAnimation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lavLiveSingle));
        }
        ConstraintLayout parentContent = ViewBindings.findChildViewById(rootView, R.id.rlSingleServiceParentContent);
        if (parentContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlSingleServiceParentContent));
        }
        AppCompatTextView cardTag = ViewBindings.findChildViewById(rootView, R.id.singleCardTag);
        if (cardTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.singleCardTag));
        }
        View spacingView = ViewBindings.findChildViewById(rootView, R.id.spacingSingleCard);
        if (spacingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spacingSingleCard));
        }
        TextView bottomText = ViewBindings.findChildViewById(rootView, R.id.tvBottomText);
        if (bottomText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvBottomText));
        }
        TextView vehicleHeading = ViewBindings.findChildViewById(rootView, R.id.tvVehicleHeading);
        if (vehicleHeading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvVehicleHeading));
        }
        TextView vehicleSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvVehicleSubTitle);
        if (vehicleSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvVehicleSubTitle));
        }
        return new ItemHomePageSingleViewServiceCardBinding((ConstraintLayout) rootView, vehicleCategoryIcon, liveAnimation, parentContent, cardTag, spacingView, bottomText, vehicleHeading, vehicleSubTitle);
    }
}
