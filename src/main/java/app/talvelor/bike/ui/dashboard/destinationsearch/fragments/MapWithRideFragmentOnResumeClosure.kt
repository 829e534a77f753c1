/*
 * Shows a location-refresh loader on resume and starts location updates, until one refresh
 * succeeds. It goes ahead only when the REFRESH_LOCATION_CHECK remote-config flag is on and
 * locationRefreshed is still false. The stored response must also report an open journey, and the
 * fragment found by its class-name tag must be added while canShowDialog is true. A
 * ResponseCallback on the location helper dismisses the loader; on success only, it also sets
 * locationRefreshed so later resumes skip all of this. Any exception is logged and swallowed.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Looper

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.commonRepo.ResponseCallback
import app.talvelor.bike.dialogs.refreshLocation.RefreshLocationLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import timber.log.Timber

internal class MapWithRideFragmentOnResumeClosure(
    private val fragment: MapWithRideFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!YuluConsumerApplication.getInstance().remoteConfig.getBoolean("REFRESH_LOCATION_CHECK")) {
                return
            }
            if (fragment.locationRefreshed) {
                return
            }
            if (fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse != null && fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.openJourneyStatus == true) {
                val fragByTag =
                    fragment.requireActivity().supportFragmentManager.findFragmentByTag(MapWithRideFragment::class.java.name)
                        ?: return
                if (fragment.canShowDialog && fragByTag.isAdded) {
                    if (fragment.refreshDialog == null) {
                        fragment.refreshDialog =
                            RefreshLocationLoader()
                    }
                    // showNow commits the dialog synchronously, so the loader is already showing
                    // before updates are requested.
                    fragment.refreshDialog?.showNow(
                        fragment.childFragmentManager,
                        RefreshLocationLoader::class.java.name
                    )
                    Timber.d("myLocation 13 1: ${fragment.myLocation}")
                    fragment.locationHelper?.run {
                        responseCallback = object : ResponseCallback {
                            override fun onFailure() {
                                fragment.refreshDialog?.dismiss()
                            }

                            override fun onSuccess() {
                                Timber.d("myLocation 13 2: ${fragment.myLocation}")
                                fragment.refreshDialog?.dismiss()
                                fragment.locationRefreshed = true
                            }
                        }
                        try {
                            // Updates are delivered on the main looper, so the callbacks can touch
                            // the dialog and views.
                            fusedLocationClient.requestLocationUpdates(
                                balancedRequest,
                                locationCallback,
                                Looper.getMainLooper()
                            )

                            locationListener = fragment
                            listeners.add(fragment)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                    // Suspends six seconds without blocking the thread, then dismisses the loader
                    // whether or not a callback has fired. locationRefreshed stays false unless
                    // onSuccess ran, so the next resume tries again.
                    delay(6000)
                    fragment.refreshDialog?.dismiss()
                }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }
}
