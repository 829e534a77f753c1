/*
 * Binds a list of bike details into cards showing the bike id, a fixed move icon and an optional
 * sanitized block with title and date. Each card's front, middle and end views are switched by
 * position, so only the first card shows the front view and only the last shows the end view.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemMoveInsideZoneBinding;
import app.talvelor.bike.models.zonesAndBikesResponse.BikeDetail;

import java.util.List;

public final class MovesInsideZoneAdapter extends RecyclerView.Adapter<MovesInsideZoneAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the count and every bind read it live. Any change to it
     * needs a notify call on this adapter.
     */
    public final List<BikeDetail> items;

    public MovesInsideZoneAdapter(List<BikeDetail> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = holder;
        viewHolder.binding.tvMoveName.setText(items.get(position).getBike_id());

        viewHolder.binding.ivMiracle.setImageResource(R.drawable.ic_move_1_x);

        // The flag shows the sanitized block with its title and date; a null text keeps whatever a
        // recycled row showed before.
        if(items.get(position).getShow_sanitized_text()){
            viewHolder.binding.llMoveSanitizedParent.setVisibility(View.VISIBLE);

            String title = items.get(position).getSanitized_text();
            if (title != null) viewHolder.binding.tvMoveSanitisedTitle.setText(title);
            String date = items.get(position).getSanitized_dt();
            if (date != null) viewHolder.binding.tvMoveSanitisedDate.setText(date);
        } else {
            viewHolder.binding.llMoveSanitizedParent.setVisibility(View.GONE);
        }

        // Every branch sets both VISIBLE and GONE because holders are recycled. With three items,
        // position 0 shows front and middle, 1 shows only middle, and 2 shows only end. A single
        // item shows front and end but not middle.
        if (position==0){
            viewHolder.binding.frontView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.frontView.setVisibility(View.GONE);
        }

        if (position<getItemCount()-1){
            viewHolder.binding.middleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.middleView.setVisibility(View.GONE);
        }

        if (position==getItemCount()-1){
            viewHolder.binding.endView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.endView.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_move_inside_zone through CommonUtils and wraps the view in its generated
        // binding.
        return new ViewHolder(ItemMoveInsideZoneBinding.bind(CommonUtils.inflateLayout(parent, R.layout.item_move_inside_zone, parent, false)));
    }



    /**
     * Keeps the binding so each bind reaches the row's views without lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemMoveInsideZoneBinding binding;
        public ViewHolder(ItemMoveInsideZoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
