/*
 * Shows one saver-pack banner, picked from a list by a stored position, as an intro card.
 * createView inflates the layout, checks each required child and keeps the binding. initViews then
 * uses that binding, so createView must run first. From the chosen banner it sets the title and,
 * when present, the description from HTML, loads the image with Picasso or hides its view, and
 * fills the background with a gradient whose colours and direction come from the banner. With no
 * list or a null banner nothing is changed and the layout's defaults show.
 */
package app.talvelor.bike.ui.saverpacks;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentSaverPackIntroBinding;
import app.talvelor.bike.models.responseobjects.SaverPackBanner;
import app.talvelor.bike.util.Util;

import com.google.common.primitives.Ints;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class SaverPackIntroFragment extends BaseFragment {

    @NonNull
    public static final SaverPackIntroFragment.Companion COMPANION = new SaverPackIntroFragment.Companion(0);
    /**
     * Index into banners of the banner this page shows; it must be within the list's bounds when
     * initViews runs.
     */
    public final int position;
    @Nullable
    public final List<SaverPackBanner> banners;
    /**
     * Assigned in createView and read in initViews.
     */
    public FragmentSaverPackIntroBinding binding;

    public SaverPackIntroFragment(int position, @Nullable List<SaverPackBanner> banners) {
        this.position = position;
        this.banners = banners;
    }

    /**
     * Used when the system recreates the fragment; with no banners the layout defaults are shown.
     */
    public SaverPackIntroFragment() {
        this(0, null);
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @NonNull
    @Override
    public final View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_saver_pack_intro, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int viewId = R.id.iv_background;
        AppCompatImageView ivBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_background);
        if (ivBackground != null) {
            viewId = R.id.iv_pack;
            AppCompatImageView ivPack = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_pack);
            if (ivPack != null) {
                viewId = R.id.tv_description;
                AppCompatTextView tvDescription = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_description);
                if (tvDescription != null) {
                    viewId = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // bind takes the inflated view directly, so no root-type cast is made
                        // here, and getRoot gives back the bound root.
                        binding = FragmentSaverPackIntroBinding.bind(view);
                        return binding.getRoot();
                    }
                }
            }
        }

        // viewId names the first child not found, e.g. tv_description when both images exist but
        // the description does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void initViews(@NonNull View view) {
        SaverPackBanner banner = null;

        if (banners != null) {
            // get throws IndexOutOfBoundsException when position is negative or not less than the
            // list size.
            banner = banners.get(position);
        }

        if(banner != null) {
            // The title is always replaced once a banner exists, even when its title is null.
            binding.tvTitle.setText(Util.fromHtml(banner.getTitle()));
            String subtitle = banner.getSubtitle();
            // A null or empty subtitle leaves tvDescription with whatever text the layout gives
            // it.
            if(subtitle != null && subtitle.length() != 0) {
                binding.tvDescription.setText(Util.fromHtml(banner.getSubtitle()));
            }
            String imageUrl = banner.getImage_url();
            // Without a URL the pack image is set GONE so it takes no space; otherwise fit() sizes
            // the download to ivPack once it is measured.
            if(imageUrl != null && imageUrl.length() != 0) {
                RequestCreator requestCreator = Picasso.get().load(banner.getImage_url()).fit();
                requestCreator.into(binding.ivPack);
            } else {
                binding.ivPack.setVisibility(View.GONE);
            }
            List<String> gradient = banner.getGradient();
            List<Integer> colorList = new ArrayList();
            if(gradient != null) {
                    // Each string goes through Color.parseColor; an unreadable one throws
                    // IllegalArgumentException and the rest of initViews is skipped.
                    for (String colorString : gradient) {
                        colorList.add(Color.parseColor(colorString));
                    }
                }
            if(colorList.size() > 0){
                String bg_gradient_style = banner.getBg_gradient_style();
                if(bg_gradient_style != null && bg_gradient_style.length() > 0) {
                    int cornerRadius = 0;

                    AppCompatImageView backgroundView = binding.ivBackground;
                    GradientDrawable gradientDrawable;
                    // Style names must match Orientation constants exactly, and any other
                    // non-empty value draws TOP_BOTTOM. For example, ["#000000", "#FFFFFF"] with
                    // "TL_BR" runs from black at the top-left corner to white at the bottom-right.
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

                    // Zero radius leaves the corners square.
                    gradientDrawable.setCornerRadius((float) cornerRadius);
                    backgroundView.setImageDrawable(gradientDrawable);
                }
            }
        }
    }

    /**
     * Stateless; the public constructor ignores its int and calls the private one.
     */
    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
