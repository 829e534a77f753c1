/*
 * Declares a listener type with no methods that the city adapter receives.
 */
package app.talvelor.bike.ui.rideCharges;

public interface InterfaceAdapterToFrag {
}
