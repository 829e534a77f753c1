/*
 * Lists city geozones by name. Selected zones are drawn in cyan and the rest in sub_text_color. A
 * tap on a row goes to a CityClickListener built with this adapter, the row position, the holder
 * and the zone. The fragment passed in as listener is stored in a public field. selectedPosition
 * starts at NO_POSITION and is updated during binding, so it reflects only rows that have been
 * bound.
 */
package app.talvelor.bike.ui.rateCard;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemCitiesBinding;
import app.talvelor.bike.models.responseobjects.CityGeoZone;
import app.talvelor.bike.ui.language.CityClickListener;

import java.util.ArrayList;

public final class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.BaseViewHolder<?>> {
    public final ArrayList<CityGeoZone> cities;

    public final InterfaceAdapterToFragment listener;
    /**
     * The index of the selected city as seen during binding. It stays NO_POSITION (-1) until a row
     * whose zone is selected gets bound.
     */
    public int selectedPosition;

    public CitiesAdapter(ArrayList<CityGeoZone> data, InterfaceAdapterToFragment listener) {
        this.cities = data;
        this.listener = listener;
        selectedPosition = RecyclerView.NO_POSITION;
    }
    
    @Override
    public final int getItemCount() {
        return cities.size();
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull BaseViewHolder<?> holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        CityGeoZone geoZone = cities.get(position);

        // Example: rows 0 to 5 bind and only zone 3 is selected, so selectedPosition becomes 3.
        // This method never sets it back when a zone is not selected.
        if (geoZone.isSelected()) {

            selectedPosition = position;
        }

        viewHolder.binding.cityName.setText(geoZone.getGeozoneName());

        if (geoZone.isSelected()) {

            viewHolder.binding.cityName.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                    R.color.cyan));
        } else {

            viewHolder.binding.cityName.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),
                    R.color.sub_text_color));
        }

        // A new listener is created on each bind, so it holds this row's current position and
        // zone, not ones from a recycled row.
        viewHolder.itemView.setOnClickListener(new CityClickListener(this, position, viewHolder, geoZone, 1));
    }

    @Override
    public final BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateView(parent, R.layout.item_cities, parent, false);
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_city);
        // Only tv_city is checked. If it is missing, an exception names it. The root must be a
        // ConstraintLayout for the binding constructor.
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_city);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemCitiesBinding itemCitiesBinding = new ItemCitiesBinding((ConstraintLayout) view, textView);
        return new ViewHolder(itemCitiesBinding);
    }

    /**
     * Base holder that requires a ConstraintLayout root. T only labels the subclass and no member
     * here uses it.
     */
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(ConstraintLayout itemView) {
            super(itemView);
        }
    }

    public final class ViewHolder extends BaseViewHolder<ArrayList<CityGeoZone>> {
        public final ItemCitiesBinding binding;

        public ViewHolder(ItemCitiesBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
