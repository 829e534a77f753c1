package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.talvelor.bike.base.LocationLiveData
import app.talvelor.bike.models.homePageAssets.HomePageCard
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel
import app.talvelor.bike.ui.dashboard.screens.HomePageScreen
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The home page: the service cards for the rider's place, drawn by [HomePageScreen] from
 * [HomePageViewModel]'s state, loaded again when the location, the network or the ride changes.
 */
@AndroidEntryPoint
class HomePageFragment : Hilt_HomePageFragment() {

    private val viewModel: HomePageViewModel by viewModels()

    /** The rider's location; the activity asks it for a fresh fix (refreshHomeLocation). */
    @JvmField
    val locationLiveData: Lazy<LocationLiveData> = lazy { LocationLiveData(requireContext(), true) }

    private var lastLatLng: LatLng? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HomePageScreen(
                    modifier = Modifier.fillMaxSize(),
                    homePageState = viewModel.uiState.collectAsState(),
                    onCardClick = ::onCardClick
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationLiveData.value.observe(viewLifecycleOwner, HomePageFragmentSamAndroidxLifecycleObserverClosure0 { value ->
            (value as? Location)?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                if (lastLatLng == null) {
                    lastLatLng = latLng
                    viewModel.fetchHomePageAssets(latLng)
                } else {
                    lastLatLng = latLng
                }
            }
        })
    }

    /** As the cards' adapter dispatches a card (HomePageServiceCardsAdapter's binding closures), on the tag. */
    private fun onCardClick(card: HomePageCard) {
        Timber.d("home card %s", card.tag)
        val activity = activity as? MapWithJourneyActivity ?: return
        when (card.tag) {
            // a rental or leisure plan: the lease status of the card's billing type picks the screen
            "leisure", "rental" -> {
                activity.billingTypeId = card.billing_type_id
                activity.fetchLeaseStatus(card.billing_type_id ?: 0, false)
            }
            "wynn" -> activity.viewModel.fetchWynnStatus()
            "shared" -> activity.onBackToSearch()
        }
    }

    /** Loads the cards again for the last known place. */
    fun refreshHomePageAssets() {
        lastLatLng?.let { viewModel.fetchHomePageAssets(it) }
    }

    /** The ride state changed (a ride ended or was stopped elsewhere): the cards follow it. */
    fun refreshRideState() {
        refreshHomePageAssets()
    }

    fun onNetworkRestored() {
        refreshHomePageAssets()
    }

    /** A screen started for request 1001 returned (BaseActivity.onActivityResult): the cards are loaded again. */
    fun refreshOnResult() {
        refreshHomePageAssets()
    }
}
