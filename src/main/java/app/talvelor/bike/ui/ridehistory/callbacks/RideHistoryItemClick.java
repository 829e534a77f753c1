package app.talvelor.bike.ui.ridehistory.callbacks;

/**
 * The adapter keeps a reference of this type to the fragment; a row tap
 * (RechargeChipClickListener type 7) reports the row's position.
 */
public interface RideHistoryItemClick {
    void onRideClicked(int position);
}
