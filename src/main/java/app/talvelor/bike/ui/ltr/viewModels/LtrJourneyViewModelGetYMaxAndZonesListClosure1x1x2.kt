/*
 * Logs a fixed "error" line through Timber when the YMax and zones request fails.
 */
package app.talvelor.bike.ui.ltr.viewModels

import timber.log.Timber

class LtrJourneyViewModelGetYMaxAndZonesListClosure1x1x2(model: LtrJourneyViewModel) :
    (Throwable) -> Unit {
    override fun invoke(
        it: Throwable
    ) {
        Timber.e("error")
    }
}
