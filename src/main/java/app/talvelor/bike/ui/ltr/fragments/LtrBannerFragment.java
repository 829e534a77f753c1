/*
 * Renders a banner card: an image loaded with Picasso, a price and a tag text, each text
 * optionally colored from a hex string in the model. onCreateView inflates the layout, checks its
 * three required children and creates the binding; onViewCreated then reads the Parcelable stored
 * under BANNER_MODEL and fills the views. onViewCreated depends on the binding that onCreateView
 * sets.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentLtrBannerBinding;
import app.talvelor.bike.lease.models.BannerWithBikeCategoryModel;

import com.squareup.picasso.Picasso;

import kotlin.text.StringsKt;

/**
 * Shows one banner built from the model that newInstance puts in the arguments, so the system can
 * recreate the fragment with it.
 */
public final class LtrBannerFragment extends Fragment {

    /**
     * Set in onCreateView; onViewCreated relies on it not being null.
     */
    public FragmentLtrBannerBinding binding;
    /**
     * Filled from the arguments in onViewCreated, so it is null before the view exists.
     */
    public BannerWithBikeCategoryModel bannerModel;

    public static LtrBannerFragment newInstance(final BannerWithBikeCategoryModel bannerModel) {
        final LtrBannerFragment fragment = new LtrBannerFragment();
        final Bundle bundle = new Bundle();
        // This key must match the one read back in onViewCreated.
        bundle.putParcelable("BANNER_MODEL", bannerModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.fragment_ltr_banner, container, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = R.id.iv_banner;
        final AppCompatImageView ivBanner = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_banner);
        if (ivBanner != null) {
            missingId = R.id.tv_card_tag;
            final AppCompatTextView tvCardTag = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_card_tag);
            if (tvCardTag != null) {
                missingId = R.id.tv_price;
                final AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                if (tvPrice != null) {
                    binding = FragmentLtrBannerBinding.bind(view);
                    return binding.getRoot();
                }
            }
        }
        // Reached only when a required child is missing, and missingId names the first one absent;
        // for example, if iv_banner is found but tv_card_tag is not, tv_card_tag is reported.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing BANNER_MODEL key yields null, and the next call then fails with
        // NullPointerException.
        bannerModel = requireArguments().getParcelable("BANNER_MODEL");

        Picasso.get()
                .load(bannerModel.getBanner_url())
                .fit()
                .centerInside()
                .into(binding.ivBanner);

        // The cast to int drops any fraction, so a price of 149.9 shows as 149.
        binding.tvPrice.setText(String.valueOf((int) bannerModel.getBanner_price()));

        final String bannerPriceColor = bannerModel.getBanner_price_color();
        // A null or empty color keeps the layout's color. Otherwise a leading # is added when
        // absent, so ff0000 and #ff0000 parse alike. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (bannerPriceColor != null && bannerPriceColor.length() > 0) {
            if (StringsKt.startsWith(bannerPriceColor, "#", true)) {
                binding.tvPrice.setTextColor(Color.parseColor(bannerPriceColor));
            } else {
                binding.tvPrice.setTextColor(Color.parseColor("#" + bannerPriceColor));
            }
        }

        binding.tvCardTag.setText(bannerModel.getBanner_text());

        final String bannerTextPriceColor = bannerModel.getBanner_text_color();
        // Applies the same color rule as the price to the tag text.
        if (bannerTextPriceColor != null && bannerTextPriceColor.length() > 0) {
            if (StringsKt.startsWith(bannerTextPriceColor, "#", true)) {
                binding.tvCardTag.setTextColor(Color.parseColor(bannerTextPriceColor));
            } else {
                binding.tvCardTag.setTextColor(Color.parseColor("#" + bannerTextPriceColor));
            }
        }
    }

}
