/*
 * Turns a list of bikes into item_move_inside_zone rows forming a single vertical timeline. Every
 * row carries the bike's id and the fixed Miracle icon, with the sanitized section hidden. The
 * connectors depend on position: the start marker shows on the first row, the middle line on all
 * rows but the last, and the end marker on the last. The list is the caller's own object, so the
 * caller must notify the adapter after changing it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemMoveInsideZoneBinding;
import app.talvelor.bike.models.zonesAndBikesResponse.BikeDetail;

/**
 * The Miracle vehicles parked inside a zone, as a vertical timeline (the same rows as
 * MovesInsideZoneAdapter, with the Miracle icon).
 */
public final class MiraclesInsideZoneAdapter extends RecyclerView.Adapter<MiraclesInsideZoneAdapter.ViewHolder> {
    /**
     * The list is stored by reference, not copied; item count and binding both read it live.
     */
    public final List<BikeDetail> items;

    public MiraclesInsideZoneAdapter(List<BikeDetail> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BikeDetail bike = items.get(position);
        holder.binding.tvMoveName.setText(bike.getBike_id());
        holder.binding.ivMiracle.setImageResource(R.drawable.ic_icn_miracle);
        holder.binding.llMoveSanitizedParent.setVisibility(View.GONE);
        // For a single bike, row 0 is first and last together, so it gets the front and end views
        // and no middle line. For four bikes, rows 0 to 2 carry the middle line and row 3 alone
        // gets the end view.
        holder.binding.frontView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.middleView.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.binding.endView.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item binding is built over a row view that is already inflated.
        return new ViewHolder(ItemMoveInsideZoneBinding.bind(CommonUtils.inflateLayout(parent, R.layout.item_move_inside_zone, parent, false)));
    }

    /**
     * As a non-static inner class, each holder keeps a hidden reference to the adapter that
     * created it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMoveInsideZoneBinding binding;

        public ViewHolder(ItemMoveInsideZoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
