/*
 * Returns LocationHelper.getInstance() on each call and keeps no reference of its own.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.ui.locationService.LocationHelper

internal object WynnBaseActivityLocationHelperClosure2: () -> LocationHelper {
    override fun invoke(): LocationHelper {
        return LocationHelper.getInstance()
    }
}
