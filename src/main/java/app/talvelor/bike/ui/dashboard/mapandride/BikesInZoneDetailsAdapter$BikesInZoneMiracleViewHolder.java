/*
 * Abstract RecyclerView holder for miracle bike rows, whose only constructor gives the superclass
 * a null item view.
 */
package app.talvelor.bike.ui.dashboard.mapandride;

import androidx.recyclerview.widget.RecyclerView;

abstract class BikesInZoneDetailsAdapter$BikesInZoneMiracleViewHolder extends RecyclerView.ViewHolder {

    protected BikesInZoneDetailsAdapter$BikesInZoneMiracleViewHolder() {
        super(null);
    }
}
