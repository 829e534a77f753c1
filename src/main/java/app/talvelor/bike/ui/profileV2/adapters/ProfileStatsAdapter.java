/*
 * Renders statistic cards in a RecyclerView, one per StatisticModel in items. Binding a card sets
 * its title and subtitle and loads the icon with Glide when an icon URL is present. The card
 * background and the text colours are applied only when their colour strings are non-empty. View
 * holders come from inflating item_profile_stats_card and confirming that imageView, tvSubTitle
 * and tvTitle exist before the binding is built.
 */
package app.talvelor.bike.ui.profileV2.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemProfileStatsCardBinding;
import app.talvelor.bike.models.profile.StatisticModel;

import com.bumptech.glide.Glide;

import java.util.List;

public final class ProfileStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in. The adapter only reads from this list.
     */
    public final List items;

    public final class ProfileStatsViewHolder extends RecyclerView.ViewHolder {
        public final ItemProfileStatsCardBinding binding;

        public ProfileStatsViewHolder(ItemProfileStatsCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ProfileStatsAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileStatsViewHolder viewHolder = (ProfileStatsViewHolder) holder;
        List list = this.items;
        boolean iconEmpty = TextUtils.isEmpty(((StatisticModel) list.get(position)).getIcon_url());
        ItemProfileStatsCardBinding itemProfileStatsCardBinding = viewHolder.binding;
        // Without an icon URL the image view is set GONE, so the card takes no space for the icon
        // instead of showing an empty slot.
        if (!iconEmpty) {
            itemProfileStatsCardBinding.imageView.setVisibility(View.VISIBLE);
            // The round loader drawable shows while Glide loads the URL into imageView.
            Glide.with(viewHolder.itemView.getContext()).load(((StatisticModel) list.get(position)).getIcon_url()).placeholder(R.drawable.ic_yulu_logo_round_loader).into(itemProfileStatsCardBinding.imageView);
        } else {
            itemProfileStatsCardBinding.imageView.setVisibility(View.GONE);
        }
        // Color.parseColor accepts strings such as "#336699", which become a single-colour
        // ColorStateList used as the card's background tint. A string it cannot parse throws
        // IllegalArgumentException. A null or empty string leaves the tint the layout already has.
        if (!TextUtils.isEmpty(((StatisticModel) list.get(position)).getCard_bg_color())) {
            itemProfileStatsCardBinding.layout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(((StatisticModel) list.get(position)).getCard_bg_color())));
        }
        itemProfileStatsCardBinding.tvTitle.setText(((StatisticModel) list.get(position)).getTitle());
        itemProfileStatsCardBinding.tvSubTitle.setText(((StatisticModel) list.get(position)).getSubtitle());
        String title_color = ((StatisticModel) list.get(position)).getTitle_color();
        // Text colours follow the same rule. A null or empty string keeps the view's current
        // colour; otherwise the parsed colour replaces it.
        if (title_color != null && title_color.length() != 0) {
            int titleColor = Color.parseColor(((StatisticModel) list.get(position)).getTitle_color());
            itemProfileStatsCardBinding.tvTitle.setTextColor(titleColor);
        }
        String subtitle_color = ((StatisticModel) list.get(position)).getSubtitle_color();
        if (subtitle_color != null && subtitle_color.length() != 0) {
            int subtitleColor = Color.parseColor(((StatisticModel) list.get(position)).getSubtitle_color());
            itemProfileStatsCardBinding.tvSubTitle.setTextColor(subtitleColor);
        }
    }

    @Override
    public ProfileStatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflateLayout = CommonUtils.inflateLayout(parent, R.layout.item_profile_stats_card, parent, false);
        // missingId ends up holding the first missing view ID: imageView, then tvSubTitle or
        // tvTitle through missingTextId.
        int missingId = R.id.imageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(viewInflateLayout, R.id.imageView);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflateLayout;
            // For example, if imageView and tvSubTitle are present but tvTitle is absent,
            // missingTextId ends as tvTitle and is copied into missingId for the exception.
            int missingTextId = R.id.tvSubTitle;
            AppCompatTextView subTitleView = ViewBindings.findChildViewById(viewInflateLayout, R.id.tvSubTitle);
            if (subTitleView != null) {
                missingTextId = R.id.tvTitle;
                AppCompatTextView titleView = ViewBindings.findChildViewById(viewInflateLayout, R.id.tvTitle);
                if (titleView != null) {
                    // The root ConstraintLayout is passed twice, once as the binding's root and
                    // once as its layout field, which onBindViewHolder tints.
                    ItemProfileStatsCardBinding binding = new ItemProfileStatsCardBinding(constraintLayout, imageView, constraintLayout, subTitleView, titleView);
                    parent.getContext();
                    return new ProfileStatsViewHolder(binding);
                }
            }
            missingId = missingTextId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflateLayout.getResources().getResourceName(missingId)));
    }
}
