package app.talvelor.bike.ui.ridehistory.callbacks;

/**
 * Marker interface; the adapter keeps a reference of this type to the fragment.
 */
public interface RideHistoryItemClick {
}
