/*
 * Keeps no state: every invoke delegates to LocationHelper.getInstance() and returns its result.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.locationService.LocationHelper

/**
 * Supplies the shared [LocationHelper] instance.
 */
internal object WynnTokenActivityLocationHelperClosure2 : () -> LocationHelper {
    override fun invoke() = LocationHelper.getInstance()
}
