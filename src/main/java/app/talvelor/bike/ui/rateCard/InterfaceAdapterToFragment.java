/*
 * Empty interface. CitiesAdapter takes it as its listener type, and CityChooserDialogFragment
 * implements it.
 */
package app.talvelor.bike.ui.rateCard;

public interface InterfaceAdapterToFragment {

}
