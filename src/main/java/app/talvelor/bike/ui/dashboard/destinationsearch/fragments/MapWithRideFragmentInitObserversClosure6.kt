/*
 * Ignores the received string and posts a BleEvents carrying the end-ride billing failure code on
 * the default EventBus.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.eventBusBleModels.BleEvents
import org.greenrobot.eventbus.EventBus

internal object MapWithRideFragmentInitObserversClosure6 : (String) -> Unit {

    override fun invoke(it: String) {
        EventBus.getDefault().post(BleEvents("END-RIDE-BILLING-FAILED"))

    }

}
