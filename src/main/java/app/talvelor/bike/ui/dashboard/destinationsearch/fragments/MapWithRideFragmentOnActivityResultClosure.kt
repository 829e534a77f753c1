/*
 * Handles an activity result by resetting the ride screen and asking the server for the
 * open-journey status. In the fragment's lifecycle scope on the main dispatcher, it hides the
 * bottom panel and menu button and clears the chosen location through the fragment callback. It
 * then clears the view model's request cache, logs the SR_RIDE-STARTED event and sends a
 * has-open-journey request built with false.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.retrofit.RequestBuilder
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

internal class MapWithRideFragmentOnActivityResultClosure(
    private val fragment: MapWithRideFragment,
    private val data: Intent?
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.binding.bottomPanelLayout.visibility = View.GONE
            fragment.binding.menuButton.visibility = View.GONE
            data?.extras?.getBoolean("POWER_ON_SUCCESS")
            fragment.fragmentCallback.onLocationCleared()
            (fragment.viewModel as JourneyWithDestinationSearchViewModel).requestCache.clear()
            YuluConsumerApplication.getInstance().logEvent("SR_RIDE-STARTED")

            Timber.e("CHECK_FOR_HAS_OPEN_JOURNEY - server iginition on")
            (fragment.viewModel as JourneyWithDestinationSearchViewModel).quickRideStatus(
                RequestBuilder.buildHasOpenJourneyRequest(false)
            )
        }
    }
}
