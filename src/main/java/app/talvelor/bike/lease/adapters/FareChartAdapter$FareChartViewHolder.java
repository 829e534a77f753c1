/*
 * Abstract RecyclerView.ViewHolder subtype whose only constructor passes null as its item view.
 */
package app.talvelor.bike.lease.adapters;

import androidx.recyclerview.widget.RecyclerView;

abstract class FareChartAdapter$FareChartViewHolder extends RecyclerView.ViewHolder {

    protected FareChartAdapter$FareChartViewHolder() {
        super(null);
    }
}
