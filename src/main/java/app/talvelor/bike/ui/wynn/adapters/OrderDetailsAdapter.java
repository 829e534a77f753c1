/*
 * Adapts a list of OrderedData into rows, each with an optional coloured title, a coloured value
 * and an optional filled circle. onCreateViewHolder inflates item_grey_black, checks that its
 * three child views exist, and wraps the binding in a TitleValueViewHolder. onBindViewHolder then
 * reads the row's item by position and shows or hides the title and circle for it. Colours are
 * parsed from the item's colour strings with Color.parseColor.
 */
package app.talvelor.bike.ui.wynn.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemGreyBlackBinding;
import app.talvelor.bike.models.wynn.orderStatus.OrderedData;

import java.util.ArrayList;

public final class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.BaseViewHolder> {

    /**
     * The adapter reads this list directly on every count and bind, so changes to it only show
     * after the matching notify call.
     */
    public final ArrayList<OrderedData> items;

    public OrderDetailsAdapter(ArrayList<OrderedData> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        OrderedData item = items.get(position);

        // The cast holds because onCreateViewHolder returns a TitleValueViewHolder for every view
        // type.
        TitleValueViewHolder viewHolder = (TitleValueViewHolder) holder;
        // A hidden title uses GONE rather than INVISIBLE, so it takes no space and the value moves
        // up into its place.
        if (item.getTitle() != null) {
            viewHolder.binding.tvDetailTitle.setText(item.getTitle());
            viewHolder.binding.tvDetailTitle.setTextColor(Color.parseColor(item.getTitleColor()));
            viewHolder.binding.tvDetailTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.tvDetailTitle.setVisibility(View.GONE);
        }
        // The value and its colour are set on every bind with no null branch, unlike the title and
        // circle.
        viewHolder.binding.tvDetailValue.setText(item.getValue());
        viewHolder.binding.tvDetailValue.setTextColor(Color.parseColor(item.getValueColor()));
        if (item.getColour() != null) {
            // Solid circle in the item's colour
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {
                            Color.parseColor(item.getColour()),
                            Color.parseColor(item.getColour())
                    });
            gradient.setShape(GradientDrawable.OVAL);
            viewHolder.binding.circle.setBackground(gradient);
            viewHolder.binding.circle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.circle.setVisibility(View.GONE);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without a parent root; the returned view becomes the holder's itemView.
        View view = CommonUtils.inflateLayout(parent, R.layout.item_grey_black, null, false);
        // Each check moves missingId on to the next view before looking it up, so a failure
        // reports the first absent id. For example, if circle is found but tvDetailTitle is not,
        // the exception names tvDetailTitle.
        int missingId = R.id.circle;
        View circle = ViewBindings.findChildViewById(view, R.id.circle);
        if (circle != null) {
            missingId = R.id.tvDetailTitle;
            AppCompatTextView tvDetailTitle = ViewBindings.findChildViewById(view, R.id.tvDetailTitle);
            if (tvDetailTitle != null) {
                missingId = R.id.tvDetailValue;
                AppCompatTextView tvDetailValue = ViewBindings.findChildViewById(view, R.id.tvDetailValue);
                if (tvDetailValue != null) {
                    ItemGreyBlackBinding binding = ItemGreyBlackBinding.bind(view);
                    return new TitleValueViewHolder(binding);
                }
            }
        }
        // The id is turned into its resource name so the exception message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Base Class for ViewHolder
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Takes a RelativeLayout, so the root of item_grey_black must be one for
         * TitleValueViewHolder to compile against binding.getRoot().
         */
        public BaseViewHolder(RelativeLayout itemView) {
            super(itemView);
        }
    }

    // ViewHolder for Title & Value Type
    public final class TitleValueViewHolder extends BaseViewHolder {
        public final ItemGreyBlackBinding binding;

        public TitleValueViewHolder(ItemGreyBlackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
