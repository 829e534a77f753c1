/*
 * Renders each Geozone as a row showing its name, drawn cyan when it is flagged selected and in
 * the sub text colour otherwise. Each bind attaches a CityClickListener that carries the adapter,
 * the holder, the bound position and the city. The list is kept as it was passed in, so selection
 * flags set by the caller show on the next bind.
 */
package app.talvelor.bike.ui.rideCharges;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemCitiesForRideChargesBinding;
import app.talvelor.bike.models.rideChargesModel.Geozone;
import app.talvelor.bike.ui.language.CityClickListener;

import java.util.ArrayList;

public final class CitiesRideChargesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list of Geozone items; each element is cast back to Geozone when bound.
     */
    public final ArrayList cities;
    public final InterfaceAdapterToFrag listener;
    /**
     * -1 means no selected row has been bound yet. A bind of a selected city overwrites it, and a
     * bind of an unselected one never resets it. For example, with [A, B (selected), C], binding
     * position 1 sets it to 1.
     */
    public int selectedPosition;

    public CitiesRideChargesAdapter(ArrayList<Geozone> arrayList, InterfaceAdapterToFrag interfaceAdapterToFrag) {
        this.cities = arrayList;
        this.listener = interfaceAdapterToFrag;
        this.selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView attaches rows itself.
        View inflateLayout = CommonUtils.inflateLayout(viewGroup, R.layout.item_cities_for_ride_charges, viewGroup, false);

        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflateLayout, R.id.tvCity);
        if (appCompatTextView != null) {
            ItemCitiesForRideChargesBinding itemCitiesForRideChargesBinding = new ItemCitiesForRideChargesBinding((ConstraintLayout) inflateLayout, appCompatTextView);

            return new CitiesRideChargesAdapter.ViewHolder(itemCitiesForRideChargesBinding);
        }
        // Reached only when the row layout lacks tvCity.
        String resourceName = inflateLayout.getResources().getResourceName(R.id.tvCity);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Geozone city = (Geozone) this.cities.get(position);
        if (city.isSelected()) {
            this.selectedPosition = position;
        }
        ItemCitiesForRideChargesBinding binding = holder.binding;

        binding.cityName.setText(city.getGeozoneName());
        // Both branches set a colour because holders are recycled: a holder last used for the
        // selected city keeps cyan unless it is reset here.
        if (city.isSelected()) {
            binding.cityName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cyan));
        } else {
            binding.cityName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.sub_text_color));

        }

        // The listener captures the bind-time position; if items are inserted or removed without a
        // rebind, the index can go stale.
        holder.itemView.setOnClickListener(new CityClickListener(this, holder, position, city));
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes when the caller's list changes.
        return this.cities.size();
    }

    /**
     * Holds the row binding, so binds reach the name view without new lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultCode = 0;
        public final ItemCitiesForRideChargesBinding binding;

        public ViewHolder(ItemCitiesForRideChargesBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
