package app.talvelor.bike.ui.rideCharges;

/**
 * Marker type for whoever receives the chosen city; it declares no methods.
 */
public interface OnCitySelectListener {}
