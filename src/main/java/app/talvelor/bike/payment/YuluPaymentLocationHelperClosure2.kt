/*
 * Supplies the shared LocationHelper instance as a no-argument function object.
 */
package app.talvelor.bike.payment

import app.talvelor.bike.ui.locationService.LocationHelper

object YuluPaymentLocationHelperClosure2 : () -> LocationHelper {
    override fun invoke(): LocationHelper {
        return LocationHelper.getInstance()
    }
}
