/*
 * Empty interface used as the type of CityChooserDialogFragment's listener field.
 */
package app.talvelor.bike.ui.rateCard;

public interface OnCitySelectedListener {

}
