/*
 * Failure callback for the nearest-stations request; it logs one fixed line and drops the
 * throwable.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import timber.log.Timber

internal object NearestStationsError : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.e("error")
    }
}
