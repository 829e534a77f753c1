/*
 * Shows a grid of recommended saver packs in a RecyclerView, one card per list entry, with a click
 * listener on each card that reports the tapped position. Every view holder is a
 * SaverPackViewHolder built from the same item layout, so viewType is not consulted. bind fills
 * the title, subtitle and validity as HTML and shows or hides a coloured popular tag. The list is
 * kept by reference, so the item count follows whatever the list holds when the RecyclerView asks.
 */
package app.talvelor.bike.ui.saverpacks.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemSaverPackBinding;
import app.talvelor.bike.models.responseobjects.PopularSaverPack;
import app.talvelor.bike.models.responseobjects.RecommendedSaverPack;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.AdapterItemClickListener;
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity;
import app.talvelor.bike.ui.wallet.OnRecommendedSaverPackSelect;
import app.talvelor.bike.util.Util;

import java.util.List;

public final class SaverPacksGridViewAdapter extends RecyclerView.Adapter<SaverPacksGridViewAdapter.BaseViewHolder<?>> {

    public final OnRecommendedSaverPackSelect selectListener;
    public final List<RecommendedSaverPack> packs;

    /**
     * The activity is stored as the select listener, so SaverPacksActivity must implement
     * OnRecommendedSaverPackSelect for this assignment to compile.
     */
    public SaverPacksGridViewAdapter(SaverPacksActivity selectListener, List<RecommendedSaverPack> packs) {
        this.selectListener = selectListener;
        this.packs = packs;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<?> holder, int position) {
        RecommendedSaverPack saverPack = packs.get(position);
        ((SaverPackViewHolder) holder).bind(saverPack);

        // The click listener is rebuilt on every bind with the current position and action code 2,
        // so a recycled card never reports the position of the pack it showed before.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(SaverPacksGridViewAdapter.this, position, 2));
    }

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSaverPackBinding binding = ItemSaverPackBinding.bind(CommonUtils.inflateLayout(parent, R.layout.item_saver_pack, parent, false));
        return new SaverPackViewHolder(binding);
    }

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull ConstraintLayout view) {
            super(view);
        }
    }

    public static final class SaverPackViewHolder extends BaseViewHolder<String> {

        public final ItemSaverPackBinding binding;

        public SaverPackViewHolder(ItemSaverPackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RecommendedSaverPack pack) {
            binding.tvPackName.setText(Util.fromHtml(pack.getTitle()));
            binding.tvPackDescription.setText(Util.fromHtml(pack.getSub_title()));
            binding.tvPackValidity.setText(Util.fromHtml(pack.getDuration_days()));
            PopularSaverPack popularSaverPack = pack.getPopularSaverPack();
            if (popularSaverPack != null) {
                binding.tvPopularTag.setVisibility(View.VISIBLE);
                binding.tvPopularTag.setText(Util.fromHtml(pack.getPopularSaverPack() != null ? pack.getPopularSaverPack().getText() : null));
                if (pack.getPopularSaverPack() != null && !TextUtils.isEmpty(pack.getPopularSaverPack().getColor_code())) {
                    // wrap and mutate give this card its own drawable state, so tinting it does
                    // not recolour other views that share the same background resource.
                    Drawable backgroundDrawable = DrawableCompat.wrap(binding.tvPopularTag.getBackground()).mutate();
                    backgroundDrawable.setTint(Color.parseColor(pack.getPopularSaverPack().getColor_code()));
                    binding.tvPopularTag.setBackground(backgroundDrawable);
                } else {
                    // Without a colour, the grey background is set again explicitly, because a
                    // recycled holder may still carry a tint from an earlier pack.
                    binding.tvPopularTag.setBackgroundResource(R.drawable.ic_grey_left_corner_back);
                }
            } else {
                // Hiding the tag matters for recycled holders that last showed a popular pack.
                binding.tvPopularTag.setVisibility(View.GONE);
            }
        }

    }
}
