/*
 * Shows each OrderItemArray as a row with its title and an image loaded by Glide from the item's
 * image string. onCreateViewHolder inflates item_order_validation and checks that the image and
 * text views exist before binding it. onBindViewHolder fills a holder from the item at the
 * holder's adapter position.
 */
package app.talvelor.bike.ui.wynn.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemOrderValidationBinding;
import app.talvelor.bike.models.wynnDeliveryModel.OrderItemArray;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class OrderValidationListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is read on every count and bind, so edits to it need a notify call to show.
     */
    public final ArrayList<OrderItemArray> items;

    public OrderValidationListAdapter(ArrayList<OrderItemArray> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHolder = (ViewHolder) holder;
        // Each lookup uses the holder's adapter position rather than the position argument passed
        // to the method.
        OrderItemArray item = this.items.get(vHolder.getAdapterPosition());

        vHolder.binding.tvItem.setText(this.items.get(vHolder.getAdapterPosition()).getItemTitle());
        String img = this.items.get(vHolder.getAdapterPosition()).getItemImage();
        // With no image, any image a recycled holder last loaded is cleared.
        if(img != null && img.length() > 0){
            // Glide loads the image into ivItem, replacing whatever request the recycled holder
            // had before.
            Glide.with(vHolder.itemView.getContext()).load(img).into(vHolder.binding.ivItem);
        } else {
            Glide.with(vHolder.itemView.getContext()).clear(vHolder.binding.ivItem);
            vHolder.binding.ivItem.setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself.
        View view = CommonUtils.inflateLayout(parent, R.layout.item_order_validation, parent, false);
        // missingId is moved on to the next id before each lookup, so the exception names the
        // first view not found, either ivItem or tvItem.
        int missingId = R.id.ivItem;
        ImageView ivItem = ViewBindings.findChildViewById(view, R.id.ivItem);
        if (ivItem != null) {
            missingId = R.id.tvItem;
            AppCompatTextView tvItem = ViewBindings.findChildViewById(view, R.id.tvItem);
            if (tvItem != null) {
                ItemOrderValidationBinding binding = ItemOrderValidationBinding.bind(view);
                return new ViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemOrderValidationBinding binding;

        public ViewHolder(ItemOrderValidationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
