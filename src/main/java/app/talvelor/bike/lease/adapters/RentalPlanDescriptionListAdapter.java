/*
 * Shows a list of strings as bulleted rows in a RecyclerView, one row per list entry.
 * onCreateViewHolder builds each row by creating the item view, finding its text view and wrapping
 * both in an ItemRentalPlanDescriptionBinding held by the inner ViewHolder. onBindViewHolder then
 * writes the entry at the given position into that text view. The list passed to the constructor
 * is the only data source, and getItemCount reads its current size.
 */
package app.talvelor.bike.lease.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemRentalPlanDescriptionBinding;

import java.util.ArrayList;

public final class RentalPlanDescriptionListAdapter
        extends RecyclerView.Adapter<RentalPlanDescriptionListAdapter.ViewHolder> {

    /**
     * Stored as passed in, not copied, and must not be null, since getItemCount and
     * onBindViewHolder dereference it.
     */
    public final ArrayList<String> descriptions;

    public RentalPlanDescriptionListAdapter(ArrayList<String> descriptions) {
        super();

        this.descriptions = descriptions;
    }

    @Override
    public final int getItemCount() {
        return descriptions.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int index) {
        ItemRentalPlanDescriptionBinding binding = viewHolder.binding;
        // Prefixes a bullet and space, e.g. entry "No deposit" shows as "• No deposit"; a null
        // entry shows as "• null" through string concatenation.
        binding.descriptionText.setText("• " + descriptions.get(index));
    }

    @NonNull @Override public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                          int viewType) {
        // Uses the item_rental_plan_description layout with parent as the container and false as
        // the attach flag, so RecyclerView attaches the row itself.
        View itemView = CommonUtils.inflateLayout(parent,
                R.layout.item_rental_plan_description, parent, false);

        int id = R.id.title;
        // The text view is found by the title id, not an id named after descriptionText.
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(itemView, id);

        // A layout without that id fails here with the resource name in the message instead of
        // later in onBindViewHolder.
        if (descriptionText == null) {
            throw new NullPointerException(

                    "Missing required view with ID: ".concat(itemView.getResources()
                            .getResourceName(id))
            );
        }

        // The cast requires the layout root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown.
        ItemRentalPlanDescriptionBinding binding =
                new ItemRentalPlanDescriptionBinding((ConstraintLayout) itemView,
                        descriptionText);

        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemRentalPlanDescriptionBinding binding;

        public ViewHolder(@NonNull ItemRentalPlanDescriptionBinding binding) {
            // The binding's root view becomes the holder's item view that RecyclerView recycles.
            super(binding.rootLayout);

            this.binding = binding;
        }
    }
}
