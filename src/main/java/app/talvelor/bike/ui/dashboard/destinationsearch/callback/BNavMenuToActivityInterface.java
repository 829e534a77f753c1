/*
 * Receives menu selections through one method per menu item-id type.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.callback;

import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.MenuItemId;
import app.talvelor.bike.ui.wynn.adapters.WynnMenuItemId;

public interface BNavMenuToActivityInterface {
    void onMenuItemSelected(MenuItemId itemId);
    void onWynnMenuItemSelected(WynnMenuItemId itemId);
}
