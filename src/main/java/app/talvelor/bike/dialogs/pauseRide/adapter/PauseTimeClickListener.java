/*
 * Handles a tap on one quick pause-time chip. It reports the chip's position and model to the
 * callback, records the chip as the adapter's selection and highlights it at once, then refreshes
 * the list.
 */
package app.talvelor.bike.dialogs.pauseRide.adapter;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.base.GenericCallBack;
import app.talvelor.bike.models.PauseQuickTimeModel;

public final class PauseTimeClickListener implements View.OnClickListener{
    public final PauseTimeListAdapter.PauseTimeViewHolder viewHolder;
    public final PauseQuickTimeModel model;
    public final int position;
    public final PauseTimeListAdapter adapter;
    public final GenericCallBack callBack;

    public PauseTimeClickListener(GenericCallBack callBack, PauseQuickTimeModel model, int position, PauseTimeListAdapter adapter, PauseTimeListAdapter.PauseTimeViewHolder viewHolder) {
        this.callBack = callBack;
        this.model = model;
        this.position = position;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        callBack.onResult(position , model);
        // Uses the holder's current adapter position rather than the position captured at bind
        // time, so the selection follows the row if items shifted after binding.
        adapter.selectedPosition = viewHolder.getAdapterPosition();
        viewHolder.binding.timeText.setBackground(adapter.context.getDrawable(R.drawable.rounded_corner_chips_bright_cyan));
        // From API 23 the two-argument getColor overload is used; older versions go through
        // ContextCompat.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            viewHolder.binding.timeText.setTextColor(adapter.context.getResources().getColor(R.color.white, null));
        } else {
            viewHolder.binding.timeText.setTextColor(ContextCompat.getColor(adapter.context, R.color.white));
        }
        // A full refresh rebinds every row, which greys out the previously selected chip.
        adapter.notifyDataSetChanged();
    }

}
