package app.talvelor.bike.ui.rideCharges;

/**
 * Whoever receives the chosen city (RideChargesFragment).
 */
public interface OnCitySelectListener {
    void onCitySelected(String city);
}
