/*
 * Lists bike feature titles as bulleted rows in a RecyclerView. onCreateViewHolder inflates each
 * row and requires both the bullet and the title view before it binds them. onBindViewHolder
 * writes the text at the bound position into the title.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemLtrBikeCharacteristicsBinding;

import java.util.List;

public final class BikeFeaturesAdapter extends RecyclerView.Adapter<BikeFeaturesAdapter.BikeFeatureViewHolder> {

    /**
     * Elements are cast to CharSequence on bind, so they must be strings or other CharSequence
     * values.
     */
    public final List items;

    public BikeFeaturesAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BikeFeatureViewHolder holder, int position) {
        BikeFeatureViewHolder featureHolder = (BikeFeatureViewHolder) holder;
        // position is used instead of getAdapterPosition; the latter returns NO_POSITION (-1) while a
        // change is pending, and get(-1) would throw.
        featureHolder.binding.tvTitle.setText((CharSequence) items.get(position));
    }

    @Override
    public final BikeFeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CommonUtils.inflateLayout(parent, R.layout.item_ltr_bike_characteristics, parent, false);
        // missingId is moved forward before each lookup, so the thrown message names the first
        // required view that was not found: bullet if it is absent, otherwise tvTitle.
        int missingId = R.id.bullet;
        View bullet = ViewBindings.findChildViewById(itemView, R.id.bullet);

        if (bullet != null) {
            missingId = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);

            if (tvTitle != null) {
                ItemLtrBikeCharacteristicsBinding binding =
                    ItemLtrBikeCharacteristicsBinding.bind(itemView);
                return new BikeFeatureViewHolder(binding);
            }
        }

        // The resource name turns the numeric ID into readable text for the exception message.
        String msg = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    /**
     * Keeps the row binding, so each rebind reaches tvTitle directly without searching the view
     * tree again.
     */
    public final class BikeFeatureViewHolder extends RecyclerView.ViewHolder {
        public final ItemLtrBikeCharacteristicsBinding binding;

        public BikeFeatureViewHolder(ItemLtrBikeCharacteristicsBinding binding) {
            // The binding's root is the inflated row view, which RecyclerView recycles along with
            // this holder.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
