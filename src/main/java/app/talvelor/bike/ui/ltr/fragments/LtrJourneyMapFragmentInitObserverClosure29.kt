/*
 * Applies a swap-state flag to the fragment and forwards it to the QR-verify live data. On true
 * the camera moves to the user. On false a pending redirect may open. Null does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.locationService.LocationHelper

class LtrJourneyMapFragmentInitObserverClosure29(
    private val fragment: LtrJourneyMapFragment
) : (Boolean?) -> Unit {

    override fun invoke(updateBottomSheet: Boolean?) {
        updateBottomSheet?.let {
            // The swap state is updated before observers of qrVerifyLiveData are notified.
            fragment.updateSwapState(it)
            fragment.viewModel().qrVerifyLiveData.postValue(it)

            if (it) {
                // move the camera to the user's location
                fragment.userLatLng?.let { userLatLang ->
                    fragment.mapHelper!!.moveCamera(userLatLang)
                } ?: kotlin.run {
                    // With no user position stored, the position from the LocationHelper singleton
                    // is used.
                    fragment.mapHelper!!.moveCamera(
                        LocationHelper.getInstance().latLng
                    )
                }
            } else {
                try {
                    fragment.ymaxZoneResponse?.let {
                        // A value of -1 means no redirect is opened.
                        if (it.ymax_redirect_position != -1) {
                            fragment.openRedirect(
                                it.ymax_redirect_position,
                                callSource = "swap_cta"
                            )
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    // An index error from openRedirect is printed and leaves the screen unchanged.
                    e.printStackTrace()
                }
            }
        }
    }
}
