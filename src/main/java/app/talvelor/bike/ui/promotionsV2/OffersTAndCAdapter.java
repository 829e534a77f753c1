/*
 * Shows a list of terms-and-conditions strings, one per row, using the item_offers_t_and_c layout.
 * onCreateViewHolder inflates a row and checks that both the dot image and the text view exist
 * before binding, so a layout that lacks either fails at once with an exception naming the missing
 * ID. onBindViewHolder then puts the string for that row into its text view. The list is kept by
 * reference, so changes to it show up after the adapter is notified.
 */
package app.talvelor.bike.ui.promotionsV2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemOffersTAndCBinding;

import java.util.List;

public final class OffersTAndCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> items;

    public OffersTAndCAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder1 = (ViewHolder) holder;
        // The holder's current adapter position, not the position argument, is what indexes items.
        int currentPosition = viewHolder1.getAdapterPosition();
        String item = items.get(currentPosition);

        viewHolder1.binding.tvText.setText(item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.item_offers_t_and_c, parent, false);
        // id always holds the view being checked, so the exception names the first missing one:
        // ivDot first, then tvText.
        int id = R.id.ivDot;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDot) != null) {
            id = R.id.tvText;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvText);
            if (textView != null) {
                ItemOffersTAndCBinding binding = ItemOffersTAndCBinding.bind(view);
                return new ViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemOffersTAndCBinding binding;

        public ViewHolder(ItemOffersTAndCBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
