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

/**
 * Holds the views of one single-service home card; every field is non-null once built, because
 * inflate throws instead of returning a partial binding.
 */
public final class ItemHomePageSingleViewServiceCardBinding implements ViewBinding {

    public final TextView bottomText;

    public final AppCompatTextView cardTag;

    public final LottieAnimationView liveAnimation;

    public final ConstraintLayout parentContent;

    public final ConstraintLayout rootLayout;

    public final View spacingView;

    public final AppCompatImageView vehicleCategoryIcon;

    public final TextView vehicleHeading;

    public final TextView vehicleSubTitle;

    public ItemHomePageSingleViewServiceCardBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, View view, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.vehicleCategoryIcon = appCompatImageView;
        this.liveAnimation = lottieAnimationView;
        this.parentContent = constraintLayout2;
        this.cardTag = appCompatTextView;
        this.spacingView = view;
        this.bottomText = textView;
        this.vehicleHeading = textView2;
        this.vehicleSubTitle = textView3;
    }

    /**
     * Inflates without attaching to the parent, so the caller or RecyclerView decides when the
     * card joins the hierarchy.
     */
    public static ItemHomePageSingleViewServiceCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_home_page_single_view_service_card, viewGroup, false);
        // id of the view currently looked up, reported if it is missing
        int i = R.id.ivVehicleCategory;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivVehicleCategory);
        if (appCompatImageView != null) {
            i = R.id.lavLiveSingle;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lavLiveSingle);
            if (lottieAnimationView != null) {
                // The inflated root itself is the outer ConstraintLayout, so it is cast rather
                // than looked up by id.
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                i = R.id.rlSingleServiceParentContent;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rlSingleServiceParentContent);
                if (constraintLayout2 != null) {
                    i = R.id.singleCardTag;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.singleCardTag);
                    if (appCompatTextView != null) {
                        i = R.id.spacingSingleCard;
                        // The spacing view is looked up as a plain View, so its layout type can
                        // change without touching this binding.
                        View spacing = ViewBindings.findChildViewById(root, R.id.spacingSingleCard);
                        if (spacing != null) {
                            i = R.id.tvBottomText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tvBottomText);
                            if (textView != null) {
                                i = R.id.tvVehicleHeading;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tvVehicleHeading);
                                if (textView2 != null) {
                                    i = R.id.tvVehicleSubTitle;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tvVehicleSubTitle);
                                    if (textView3 != null) {
                                        return new ItemHomePageSingleViewServiceCardBinding(constraintLayout, appCompatImageView, lottieAnimationView, constraintLayout2, appCompatTextView, spacing, textView, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null; the id last stored in the variable names
        // the first missing view, so layout renames show up here.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemHomePageSingleViewServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePageSingleViewServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_page_single_view_service_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePageSingleViewServiceCardBinding bind(@NonNull View rootView) {
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.ivVehicleCategory);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivVehicleCategory));
        }
        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.lavLiveSingle);
        if (lottieAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lavLiveSingle));
        }
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.rlSingleServiceParentContent);
        if (constraintLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlSingleServiceParentContent));
        }
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, R.id.singleCardTag);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.singleCardTag));
        }
        View view = ViewBindings.findChildViewById(rootView, R.id.spacingSingleCard);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spacingSingleCard));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tvBottomText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvBottomText));
        }
        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.tvVehicleHeading);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvVehicleHeading));
        }
        TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.tvVehicleSubTitle);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvVehicleSubTitle));
        }
        return new ItemHomePageSingleViewServiceCardBinding((ConstraintLayout) rootView, appCompatImageView, lottieAnimationView, constraintLayout2, appCompatTextView, view, textView, textView2, textView3);
    }
}
