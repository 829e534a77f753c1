/*
 * Keeps the ride map's options row, footer, arrow icon and second and third radio buttons in step
 * with the bottom sheet as it is dragged and as it settles. onSlide acts only when the
 * open-and-keep and zones responses have both loaded, the user is inside the city boundary and the
 * fragment is added; it then hides or shows the destination options, depending on the toolbar's
 * visibility. onStateChanged logs the expand and collapse events, fades the footer and turns the
 * arrow. Outside an active ride it also disables the two radio buttons while the sheet is expanded
 * and enables them while dragging or collapsed.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

class MapWithRideFragmentInitBottomSheetCallBackClosure(private val fragment: MapWithRideFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Called on each drag frame, so every change is guarded by a visibility check; once the views
     * match, later frames change nothing.
     */
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        var fragment = fragment
        if (fragment.hasOpenAndKeepResponse != null && fragment.zonesAndBikesResponse != null) {
            if (fragment.zonesAndBikesResponse!!.is_in_city_boundary && fragment.isAdded) {
                // With a saved destination, the options group is hidden only while it and the
                // toolbar are both visible.
                if (fragment.hasOpenAndKeepResponse!!.isDestination_saved) {
                    if (fragment.binding!!.optionsGroup.visibility == View.VISIBLE) {
                        if (fragment.binding!!.toolbarBinding.toolbarLayout.visibility == View.VISIBLE) {
                            fragment.binding!!.optionsGroup.visibility = View.GONE
                        }
                    }
                } else if (fragment.rideActiveLiveData.value == true) {
                    // During a ride, options with no address are shown only while both the options
                    // group and the toolbar are gone.
                    if (fragment.binding!!.optionsGroup.visibility == View.GONE) {
                        if (fragment.binding!!.toolbarBinding.toolbarLayout.visibility == View.GONE) {
                            fragment.showDestinationOptions(null)
                        }
                    }
                } else {
                    if (fragment.binding!!.optionsGroup.visibility == View.GONE) {
                        if (fragment.binding!!.toolbarBinding.toolbarLayout.visibility == View.GONE) {
                            // With no saved destination and no ride, at least one zone is also
                            // needed; the address is null when there are no destination details,
                            // and the bottom action layout is revealed as well.
                            if (fragment.zonesAndBikesResponse != null && fragment.zonesAndBikesResponse!!.zones.size > 0) {
                                val destinationAddress = fragment.hasOpenAndKeepResponse?.destinationDetails?.destination_address
                                fragment.showDestinationOptions(destinationAddress)
                                fragment.binding!!.bottomActionLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
        var fragment = fragment
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Only an explicit false changes the buttons, so a null ride value leaves them as they
            // were, here and on collapse.
            if (fragment.rideActiveLiveData.value == false) {
                fragment.binding!!.secondRadioButton.isEnabled = true
                fragment.binding!!.thirdRadioButton.isEnabled = true
            }
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.logEvent("HS_EXPAND-YZ-DETAILS_PULL-UP")
            if (fragment.rideActiveLiveData.value == false) {
                fragment.binding!!.secondRadioButton.isEnabled = false
                fragment.binding!!.thirdRadioButton.isEnabled = false
                // Setting the duration to zero applies the alpha at once, hiding the footer while
                // the sheet is fully open.
                fragment.binding!!.footerLayout.animate().alpha(0f).duration = 0
                fragment.binding!!.bottomSheetBinding.arrowIcon.rotation = 180f
            } else {
                // This runs for a true or a null ride value, and only when the fragment is added
                // and the open-and-keep response has loaded.
                if (fragment.isAdded && fragment.hasOpenAndKeepResponse != null) {
                    fragment.binding!!.bottomSheetBinding.arrowIcon.rotation = -180f
                    fragment.binding!!.footerLayout.animate().alpha(1f).duration = 0
                }
            }
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.logEvent("HS_HIDE-YZ-DETAILS_PULL-DOWN")
            val parentFirstView = fragment.binding!!.bottomSheetBinding.parentFirstView
            // INVISIBLE, unlike GONE, keeps the view's space in the layout, so a saved destination
            // hides the first view without shifting the views below it.
            if (fragment.hasOpenAndKeepResponse != null && fragment.hasOpenAndKeepResponse!!.isDestination_saved) {
                Timber.d("parent_first_view.visibility = GONE")
                fragment.binding!!.bottomSheetBinding.parentFirstView.visibility =
                    View.INVISIBLE
            } else {
                Timber.d("parent_first_view.visibility = VISIBLE")
                fragment.binding!!.bottomSheetBinding.parentFirstView.visibility =
                    View.VISIBLE
            }
            fragment.binding!!.footerLayout.animate().alpha(1f).duration = 0
            fragment.binding!!.bottomSheetBinding.arrowIcon.rotation = 0f
            if (fragment.rideActiveLiveData.value == false) {
                fragment.binding!!.secondRadioButton.isEnabled = true
                fragment.binding!!.thirdRadioButton.isEnabled = true
            }
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // binding!! throws when the fragment has no binding, and the catch logs that exception
            // instead of letting it propagate.
            try {
                fragment.binding!!.footerLayout.animate().alpha(1f).duration = 0
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }
}
