/*
 * Shows the first saver-pack banner of a list as a card. createView inflates the layout, checks
 * that each child it needs is present and keeps the binding. initViews then uses that binding, so
 * createView must run first. It sets title and subtitle from HTML, loads the banner image with
 * Picasso or hides it, and paints the background with a gradient built from the banner's colour
 * strings. Only index 0 of the list is ever read. A null list still sets both texts from null
 * values but leaves the image and background as the layout defines them.
 */
package app.talvelor.bike.ui.saverpacks;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentActiveSaverPackInfoBinding;
import app.talvelor.bike.models.responseobjects.SaverPackBanner;
import app.talvelor.bike.util.Util;

import com.google.common.primitives.Ints;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class ActiveSaverPackInfoFragment extends BaseFragment {

    @NonNull
    public static final Companion COMPANION = new Companion(0);
    /**
     * Assigned in createView and dereferenced throughout initViews, so it is null until the view
     * has been created.
     */
    public FragmentActiveSaverPackInfoBinding binding;
    /**
     * Banner data given at construction, possibly null; only the element at index 0 is shown.
     */
    @Nullable
    public final List<SaverPackBanner> banners;

    /**
     * Stores the caller's list reference itself, so changes made to that list before initViews
     * runs are what get displayed.
     */
    public ActiveSaverPackInfoFragment(int position, @Nullable List<SaverPackBanner> banners) {
        this.banners = banners;
    }

    /**
     * Used by the framework when it recreates the fragment; the banner list is then null.
     */
    public ActiveSaverPackInfoFragment() {
        this(0, null);
    }

    /**
     * Returns 0 rather than a layout id; the layout used here is inflated by name inside
     * createView.
     */
    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @NonNull
    @Override
    public final View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the caller
        // decides where the view is attached.
        View view = inflater.inflate(R.layout.fragment_active_saver_pack_info, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int viewId = R.id.end_horizontal_guideline;
        Guideline endHorizontalGuideline = (Guideline)ViewBindings.findChildViewById(view, R.id.end_horizontal_guideline);
        if (endHorizontalGuideline != null) {
            viewId = R.id.end_vertical_guideline;
            Guideline endVerticalGuideline = (Guideline)ViewBindings.findChildViewById(view, R.id.end_vertical_guideline);
            if (endVerticalGuideline != null) {
                viewId = R.id.iv_background;
                AppCompatImageView ivBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_background);
                if (ivBackground != null) {
                    viewId = R.id.iv_saver_pack;
                    AppCompatImageView ivSaverPack = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_saver_pack);
                    if (ivSaverPack != null) {
                        viewId = R.id.start_horizontal_guideline;
                        Guideline startHorizontalGuideline = (Guideline)ViewBindings.findChildViewById(view, R.id.start_horizontal_guideline);
                        if (startHorizontalGuideline != null) {
                            viewId = R.id.start_vertical_guideline;
                            Guideline startVerticalGuideline = (Guideline)ViewBindings.findChildViewById(view, R.id.start_vertical_guideline);
                            if (startVerticalGuideline != null) {
                                viewId = R.id.tv_description;
                                AppCompatTextView tvDescription = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_description);
                                if (tvDescription != null) {
                                    viewId = R.id.tv_sub_title;
                                    AppCompatTextView tvSubTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                                    if (tvSubTitle != null) {
                                        viewId = R.id.tv_title;
                                        AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // The layout root must be a ConstraintLayout; any
                                            // other root type makes this cast throw
                                            // ClassCastException.
                                            ConstraintLayout rootView = (ConstraintLayout) view;

                                            binding = FragmentActiveSaverPackInfoBinding.bind(rootView);
                                            return rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed, and viewId then holds that child's id. For example,
        // if iv_saver_pack is absent, every earlier check passed and the message names
        // iv_saver_pack.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void initViews(@NonNull View view) {
        TextView titleView = binding.tvTitle;
        SaverPackBanner titleBanner;
        String title;
        // banners.get(0) throws IndexOutOfBoundsException on an empty list, while a null list or a
        // null first element gives a null title.
        if (banners != null && (titleBanner = banners.get(0)) != null) {
            title = titleBanner.getTitle();
        } else {
            title = null;
        }
        titleView.setText(Util.fromHtml(title));
        TextView subtitleView = binding.tvSubTitle;
        SaverPackBanner subtitleBanner;
        String subtitle;
        if (banners != null && (subtitleBanner = banners.get(0)) != null) {
            subtitle = subtitleBanner.getSubtitle();
        } else {
            subtitle = null;
        }
        subtitleView.setText(Util.fromHtml(subtitle));
        // Image and background are only touched when the first banner exists; otherwise both keep
        // what the layout gives them.
        if(banners != null) {
            SaverPackBanner banner = banners.get(0);
            if(banner != null ) {
                    String imageUrl = banner.getImage_url();
                    // A null or empty URL sets the image GONE so it takes no layout space instead
                    // of showing an empty box.
                    if (imageUrl != null && imageUrl.length() != 0) {
                        // fit() waits until ivSaverPack is measured and scales the image to that
                        // size; Picasso loads it asynchronously.
                        RequestCreator requestCreator = Picasso.get().load(banner.getImage_url()).fit();
                        requestCreator.into(binding.ivSaverPack);
                    } else {
                        binding.ivSaverPack.setVisibility(View.GONE);
                    }
                    List<String> gradient = banner.getGradient();
                    List<Integer> colorList = new ArrayList();
                    if (gradient != null) {
                        // Color.parseColor reads strings such as "#FF0000" and throws
                        // IllegalArgumentException on any it cannot read, ending initViews early.
                        // For example, ["#FF0000", "#0000FF"] becomes two ints in the same order.
                        for (String colorString : gradient) {
                            colorList.add(Color.parseColor(colorString));
                        }
                    }

                    // The background is replaced only when there is at least one colour and a
                    // non-empty style; otherwise the layout's background stays.
                    if (colorList.size() > 0) {
                        String bg_gradient_style = banner.getBg_gradient_style();
                        if (bg_gradient_style != null && bg_gradient_style.length() > 0) {
                            int cornerRadius = 0;

                            AppCompatImageView backgroundView = binding.ivBackground;
                            GradientDrawable gradientDrawable;
                            // Maps the style string to the Orientation constant of the same name.
                            // Matching is case-sensitive, so any other value, e.g. "bottom_top",
                            // falls back to TOP_BOTTOM. With ["#FF0000", "#0000FF"] and
                            // "LEFT_RIGHT" the image runs from red at the left to blue at the
                            // right.
                            switch (bg_gradient_style) {
                                case "BL_TR":
                                    gradientDrawable = new GradientDrawable(Orientation.BL_TR, Ints.toArray(colorList));
                                    break;
                                case "BR_TL":
                                    gradientDrawable = new GradientDrawable(Orientation.BR_TL, Ints.toArray(colorList));
                                    break;
                                case "BOTTOM_TOP":
                                    gradientDrawable = new GradientDrawable(Orientation.BOTTOM_TOP, Ints.toArray(colorList));
                                    break;
                                case "LEFT_RIGHT":
                                    gradientDrawable = new GradientDrawable(Orientation.LEFT_RIGHT, Ints.toArray(colorList));
                                    break;
                                case "RIGHT_LEFT":
                                    gradientDrawable = new GradientDrawable(Orientation.RIGHT_LEFT, Ints.toArray(colorList));
                                    break;
                                case "TL_BR":
                                    gradientDrawable = new GradientDrawable(Orientation.TL_BR, Ints.toArray(colorList));
                                    break;
                                case "TR_BL":
                                    gradientDrawable = new GradientDrawable(Orientation.TR_BL, Ints.toArray(colorList));
                                    break;
                                case "TOP_BOTTOM":
                                    gradientDrawable = new GradientDrawable(Orientation.TOP_BOTTOM, Ints.toArray(colorList));
                                    break;
                                default:
                                    gradientDrawable = new GradientDrawable(Orientation.TOP_BOTTOM, Ints.toArray(colorList));
                            }

                            // A radius of 0 keeps the corners square.
                            gradientDrawable.setCornerRadius((float) cornerRadius);
                            backgroundView.setImageDrawable(gradientDrawable);
                        }
                    }
                }
        }
    }

    /**
     * Holds no state; the public constructor ignores its int and only routes to the private one.
     */
    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
