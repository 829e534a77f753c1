/*
 * Abstract RecyclerView.ViewHolder subtype whose only constructor passes null as item view.
 */
package app.talvelor.bike.lease.adapters;

import androidx.recyclerview.widget.RecyclerView;

abstract class YMaxIntroAdapter$YMaxIntroViewHolder extends RecyclerView.ViewHolder {

    protected YMaxIntroAdapter$YMaxIntroViewHolder() {
        super(null);
    }
}
