/*
 * Shows rental fares as rows, with each Fare's first item in tvDays and its last item in tvPrice.
 * Every row except the last shows a divider under it. The row count is the size of the list passed
 * in.
 */
package app.talvelor.bike.ui.rideCharges;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.CustomAppCompactTextView;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemRideChargesRentalDaysBinding;
import app.talvelor.bike.models.rideChargesModel.Fare;

import java.util.ArrayList;

public final class RentalItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list of Fare items; each element is cast back to Fare when bound.
     */
    public final ArrayList fares;

    public  RentalItemAdapter(ArrayList<Fare> arrayList) {
        this.fares = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateLayout = CommonUtils.inflateLayout(parent, R.layout.item_ride_charges_rental_days, parent, false);

        // id always holds the view being looked up, so the exception names the first one missing,
        // whether divider, tvDays or tvPrice.
        int id = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(inflateLayout, R.id.divider);
        if (findChildViewById != null) {
            id = R.id.tvDays;
            CustomAppCompactTextView tvDays = (CustomAppCompactTextView) ViewBindings.findChildViewById(inflateLayout, R.id.tvDays);
            if (tvDays != null) {
                id = R.id.tvPrice;
                CustomAppCompactTextView tvPrice = (CustomAppCompactTextView) ViewBindings.findChildViewById(inflateLayout, R.id.tvPrice);
                if (tvPrice != null) {
                    ItemRideChargesRentalDaysBinding binding = new ItemRideChargesRentalDaysBinding((ConstraintLayout) inflateLayout, findChildViewById, tvDays, tvPrice);
                    return new RentalItemAdapter.ViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        String resourceName = inflateLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemRideChargesRentalDaysBinding binding = viewHolder.binding;

        // Reads through the holder's adapter position rather than the position parameter; during a
        // normal bind the two are the same.
        binding.tvDays.setText(((Fare) this.fares.get(viewHolder.getAdapterPosition())).getFirstItem());
        binding.tvPrice.setText(((Fare) this.fares.get(viewHolder.getAdapterPosition())).getLastItem());
        // With 3 fares, position 2 hides its divider and positions 0 and 1 show theirs. INVISIBLE
        // keeps the row's height. The else branch is needed because a recycled holder that was
        // last may be rebound to a middle row.
        if (viewHolder.getAdapterPosition() == this.fares.size() - 1) {
            binding.divider.setVisibility(View.INVISIBLE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.fares.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemRideChargesRentalDaysBinding binding;

        public ViewHolder(ItemRideChargesRentalDaysBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
