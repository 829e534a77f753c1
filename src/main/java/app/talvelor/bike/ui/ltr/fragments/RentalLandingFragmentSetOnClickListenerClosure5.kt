/*
 * On click, resets the search bar, starts the bottom sheet's loader, and recentres and reloads map
 * data at the rider's current location at zoom 16.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RentalLandingFragmentSetOnClickListenerClosure5(
    private val fragment: RentalLandingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The work runs on the main dispatcher in the fragment's lifecycle scope, so it is
        // cancelled when that lifecycle ends.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.isFirstLoad = false
            fragment.binding.layoutSearch.clearSearchIcon.visibility = View.INVISIBLE
            fragment.binding.layoutSearch.searchText.text = fragment.getString(R.string.search_for_location)

            fragment.bottomSheetFragment?.startLoader()

            // With no known location, the loader still starts but no camera move or fetch follows.
            fragment.currentLocation?.let { currentLatLng ->
                fragment.googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f)
                )

                fragment.fetchMapData(currentLatLng)
            }
        }
    }
}
