/*
 * Reacts to a new, possibly null, destination by moving the work onto the main looper and storing
 * the details on the fragment. It shows an address, places destination markers, calls
 * animatePoints between the user and the destination, and refreshes the user location while a ride
 * is running.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import app.talvelor.bike.models.DestinationDetails
import com.google.android.gms.maps.model.LatLng

internal class MapWithRideFragmentInitObserversClosure22(private val fragment: MapWithRideFragment) : (DestinationDetails?) -> Unit {
    private fun onDestinationDetails(details: DestinationDetails?) {
        // Posting instead of running inline puts every UI change on the main thread in a later
        // loop pass, even when invoke is already called on the main thread.
        Handler(Looper.getMainLooper()).post {
            showDestinationDetails(details)
        }
    }

    private fun showDestinationDetails(details: DestinationDetails?) {
        // speedText is shown and destinationDetails is overwritten even when details is null, so a
        // null update clears the stored destination while leaving the last address text in place.
        fragment.binding.speedText.visibility = View.VISIBLE
        fragment.destinationDetails = details
        // show the destination address, falling back to the zone name
        if (details?.destination_address != null) {
            fragment.showDestinationAddress(details.destination_address!!)
        } else if (fragment.destinationDetails?.destination_zone_name != null) {
            fragment.showDestinationAddress(fragment.destinationDetails?.destination_zone_name!!)
        }

        // Markers need the open journey response for bike_category; details must be present
        // as well.
        if (details != null && fragment.destinationConfirmationUtility!= null && fragment.hasOpenAndKeepResponse!=null && fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse!=null) {
            // The marker call gets the destination point first and the destination_zone point
            // second; the later animatePoints call passes the user, then the zone, then the
            // destination.
            fragment.destinationConfirmationUtility?.showDestinationMarkers(
                fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category!!,
                LatLng(details!!.destination_lat.toDouble(), details.destination_long.toDouble()),
                LatLng(details.destination_zone_lat.toDouble(), details.destination_zone_long.toDouble()),
                fragment.destinationDetails
            )
        }

        // Skipped without a location fix; with a null destinationConfirmationUtility the safe call
        // also makes this do nothing.
        if(details != null && fragment.userLatLng!=null) {
            fragment.destinationConfirmationUtility?.animatePoints(
                fragment.userLatLng!!,
                LatLng(
                    details!!.destination_zone_lat.toDouble(),
                    details.destination_zone_long.toDouble()
                ),
                LatLng(
                    details.destination_lat.toDouble(),
                    details.destination_long.toDouble()
                )
            )
        }
        // Runs only when rideStateLiveData holds true, so a null or false value skips it. A
        // missing open-and-keep response makes the flag false.
        if(fragment.rideStateLiveData.value == true) {
            fragment.mapDrawHelper?.updateMyLocation(fragment.hasOpenAndKeepResponse?.isUserInPauseState()==true)
        }
    }

    override fun invoke(details: DestinationDetails?) {
        onDestinationDetails(details)
    }
}
