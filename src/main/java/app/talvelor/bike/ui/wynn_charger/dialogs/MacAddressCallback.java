/*
 * Empty interface; the dialog constructor accepts it as a parameter.
 */
package app.talvelor.bike.ui.wynn_charger.dialogs;

public interface MacAddressCallback {
}
