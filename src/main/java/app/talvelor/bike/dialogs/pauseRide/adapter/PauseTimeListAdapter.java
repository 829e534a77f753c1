/*
 * Lists quick pause-time options as chips in a RecyclerView with single selection.
 * onBindViewHolder styles a chip cyan with white text when its position equals selectedPosition
 * and grey otherwise. It also attaches a PauseTimeClickListener, which changes selectedPosition
 * and refreshes the list. PauseDateListener also resets selectedPosition, and -1 means no chip is
 * selected.
 */
package app.talvelor.bike.dialogs.pauseRide.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.GenericCallBack;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemPauseTimeBinding;
import app.talvelor.bike.models.PauseQuickTimeModel;

import java.util.ArrayList;

public final class PauseTimeListAdapter extends RecyclerView.Adapter<PauseTimeListAdapter.BaseViewHolder<PauseQuickTimeModel>> {
    public final ArrayList<PauseQuickTimeModel> items;
    public final GenericCallBack callBack;
    /**
     * Index of the highlighted chip; the constructor sets it to -1, which matches no row.
     */
    public int selectedPosition;
    /**
     * Taken from the parent in onCreateViewHolder and used both when binding and by the click
     * listener, so it stays null until the first holder is created.
     */
    public Context context;

    public PauseTimeListAdapter(ArrayList<PauseQuickTimeModel> items, GenericCallBack callBack) {
        this.items = items;
        this.callBack = callBack;
        selectedPosition = -1;
    }

    @Override
    public final BaseViewHolder<PauseQuickTimeModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = CommonUtils.inflateLayout(parent, R.layout.item_pause_time, parent, false);
        TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pause_time_item);
        // Fails fast, naming the resource, if the row layout lacks the text view.
        if (timeText == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_pause_time_item);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemPauseTimeBinding binding = new ItemPauseTimeBinding((LinearLayout) view, timeText);
        return (new PauseTimeViewHolder(binding));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<PauseQuickTimeModel> holder, int position) {
        PauseTimeViewHolder viewHolder = (PauseTimeViewHolder) holder;
        PauseQuickTimeModel model = items.get(position);
        ItemPauseTimeBinding binding = viewHolder.binding;
        // Both branches set the background and text colour every time, because a recycled holder
        // may still carry the other style from a previous row.
        if (position == selectedPosition) {
           binding.timeText.setBackground(context.getDrawable(R.drawable.rounded_corner_chips_bright_cyan));
           // From API 23 the two-argument getColor overload is used; older versions go through
           // ContextCompat.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               binding.timeText.setTextColor(context.getResources().getColor(R.color.white, null));
           } else {
               binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.white));
           }
        } else {
            binding.timeText.setBackground(context.getDrawable(R.drawable.rounded_corner_chips_grey));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.timeText.setTextColor(context.getResources().getColor(R.color.chip_grey_text, null));
            } else {
                binding.timeText.setTextColor(ContextCompat.getColor(context, R.color.chip_grey_text));
            }
        }

        binding.timeText.setText(model.getTimeIntervalText());
        // A new listener on each bind captures this row's model and bound position.
        binding.timeText.setOnClickListener(new PauseTimeClickListener(callBack, model, position, this, viewHolder));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The generic base holder lets the adapter be typed on the item model while each row wraps a
     * LinearLayout root.
     */
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(LinearLayout root) {
            super(root);
        }
    }

    public final class PauseTimeViewHolder extends BaseViewHolder<PauseQuickTimeModel> {
        public final ItemPauseTimeBinding binding;
        public static final int DEFAULT_POSITION = 0;

        public PauseTimeViewHolder(ItemPauseTimeBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
