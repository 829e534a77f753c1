/*
 * Abstract RecyclerView.ViewHolder subtype with no members beyond a protected no-argument
 * constructor.
 */
package app.talvelor.bike.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RideDetailsAdapter$IndentedViewHolder extends RecyclerView.ViewHolder {
    protected RideDetailsAdapter$IndentedViewHolder() {
        super(null);
    }
}
