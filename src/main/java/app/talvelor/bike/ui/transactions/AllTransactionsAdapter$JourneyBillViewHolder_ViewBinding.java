/*
 * Binds a journey-bill row. Seven views found by id go into the holder's fields. The view with id
 * itemView gets a debounced click listener that calls the holder's onItemClick. The binding keeps
 * both the holder and that clicked view, so unbind can null every field and detach the listener.
 * Like the other bindings, unbind runs only once and throws on a repeat.
 */
package app.talvelor.bike.ui.transactions;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllTransactionsAdapter$JourneyBillViewHolder_ViewBinding implements Unbinder {
    public AllTransactionsAdapter.JourneyBillViewHolder journeyBillViewHolder;
    /**
     * The holder has no field for the clickable row view, so it is kept here only so unbind can
     * detach its listener.
     */
    public View itemView;

    public AllTransactionsAdapter$JourneyBillViewHolder_ViewBinding(final AllTransactionsAdapter.JourneyBillViewHolder journeyBillViewHolder, View view) {
        this.journeyBillViewHolder = journeyBillViewHolder;
        journeyBillViewHolder.rv_promos = Utils.findRequiredViewAsType(view, R.id.rv_promos, "field 'rv_promos'", RecyclerView.class);
        journeyBillViewHolder.tv_bike_name = Utils.findRequiredViewAsType(view, R.id.tv_bike_name, "field 'tv_bike_name'", AppCompatTextView.class);
        journeyBillViewHolder.tv_type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
        journeyBillViewHolder.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
        journeyBillViewHolder.iv_ride_type = Utils.findRequiredViewAsType(view, R.id.iv_ride_type, "field 'iv_ride_type'", AppCompatImageView.class);
        journeyBillViewHolder.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
        journeyBillViewHolder.tv_adjusted = Utils.findRequiredViewAsType(view, R.id.tv_adjusted, "field 'tv_adjusted'", AppCompatTextView.class);
        // No cast is needed because only the click is wired. The description names the handler, so
        // a missing id reports which method could not be attached.
        View findRequiredView = Utils.findRequiredView(view, R.id.itemView, "method 'onItemClick'");
        this.itemView = findRequiredView;
        // Butter Knife's debouncing listener ignores a further click that arrives before it
        // re-enables itself on the main thread. So a fast double tap reaches onItemClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                // The callback uses the final constructor parameter rather than the field, so it
                // never sees the null that unbind writes.
                journeyBillViewHolder.onItemClick();
            }
        });
    }

    @Override
    public final void unbind() {
        AllTransactionsAdapter.JourneyBillViewHolder journeyBillViewHolder = this.journeyBillViewHolder;
        if (journeyBillViewHolder != null) {
            this.journeyBillViewHolder = null;
            journeyBillViewHolder.rv_promos = null;
            journeyBillViewHolder.tv_bike_name = null;
            journeyBillViewHolder.tv_type = null;
            journeyBillViewHolder.tv_date = null;
            journeyBillViewHolder.iv_ride_type = null;
            journeyBillViewHolder.tv_amount = null;
            journeyBillViewHolder.tv_adjusted = null;
            // The listener is removed before the reference is dropped. Otherwise the row view
            // would keep the anonymous listener, and through it the holder, reachable after
            // unbind.
            this.itemView.setOnClickListener(null);
            this.itemView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
