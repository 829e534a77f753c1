/*
 * Sets up the on-ride screen when run as a suspend block. It prepares storage, the screen-on flag,
 * the network callback and a two-column card grid. It then reads parcelled details from the
 * fragment arguments. After that it shows either the live map or the offline views, depending on
 * connectivity at that moment, starts the ride timer and fills in the distance-to-empty text. All
 * results go into fields on the fragment, so the order matters: storage, cards and adapter exist
 * before fetchHomePageCards runs, and homePageDetails is read before the bike image check uses it.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.parseDistanceKm
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.ui.internetService.InternetConnectivityManager
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.adapters.GridSpaceItemDecoration
import app.talvelor.bike.ui.wynn.adapters.WynnHomePageCardAdapter
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.bumptech.glide.Glide
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.ArrayList

class OnRideWynnFragmentInitViewsClosure(
    private val fragment: OnRideWynnFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Must be assigned here, because the ride start time is later read from it with `!!`.
        fragment.localStorage = LocalStorage(fragment.requireContext())
        fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        InternetConnectivityManager.registerNetworkCallback()
        // Takes the activity's own helper reference. The cast throws if the host is not a
        // WynnBaseActivity.
        fragment.bleHelper = (fragment.requireActivity() as WynnBaseActivity).bleHelper

        // Two null slots let the grid show two card positions before any data arrives. The adapter
        // is built on this same list object.
        fragment.cards = arrayListOf(null, null)

        fragment.cardAdapter =
            WynnHomePageCardAdapter(fragment.cards, OnRideWynnFragmentFilterListener(fragment))

        val spanCount = 2
        // The pixel spacing from the dimension resource goes to GridSpaceItemDecoration. With 2
        // spans, the two initial slots sit side by side in one row.
        val spacing = fragment.resources.getDimensionPixelSize(R.dimen._8sdp)
        val mLayoutManager = GridLayoutManager(fragment.requireContext(), spanCount)
        fragment.binding!!.layoutBikeCard.rvCards.layoutManager = mLayoutManager
        fragment.binding!!.layoutBikeCard.rvCards.setHasFixedSize(true)
        fragment.binding!!.layoutBikeCard.rvCards.addItemDecoration(
            GridSpaceItemDecoration(spacing)
        )
        fragment.binding!!.layoutBikeCard.rvCards.adapter = fragment.cardAdapter

        // On API 33 and above the StoriesExtras helper reads the value. Older versions use
        // getParcelable with a safe cast, so a value of the wrong type becomes null instead of
        // throwing.
        if (fragment.arguments != null && fragment.arguments!!.containsKey("WYNN_HOME_PAGE_DETAILS")
        ) {
            fragment.homePageDetails = if (fragment.arguments != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) StoriesExtras.getWynnHomePageDetails(
                    (fragment.arguments!!)
                ) as WynnHomePageDetails? else fragment.arguments!!.getParcelable<Parcelable>(
                    "WYNN_HOME_PAGE_DETAILS"
                ) as? WynnHomePageDetails
            } else {
                null
            }
            // postValue hands the value to the main thread later, so observers do not see it
            // during this call.
            fragment.wynnViewModel.homePageDetailsLiveData.postValue(fragment.homePageDetails)
        }
        // reservationDetails changes only when the key is present. Otherwise it keeps its earlier
        // value.
        if (fragment.arguments != null && fragment.arguments!!.containsKey("WYNN_RESERVATION_DETAILS")
        ) {
            fragment.reservationDetails = if (fragment.arguments != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) StoriesExtras.getWynnReservationDetails(
                    (fragment.arguments!!)
                ) as WynnReservationDetails? else fragment.arguments!!.getParcelable<Parcelable>(
                    "WYNN_RESERVATION_DETAILS"
                ) as? WynnReservationDetails
            } else {
                null
            }
        }
        // The reservation and home page responses are read but not kept
        if (fragment.arguments != null && fragment.arguments!!.containsKey("WYNN_RESERVATION_RESPONSE")
        ) {
            if (fragment.arguments != null) {
                val reservationResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) StoriesExtras.getWynnReservationResponse(
                    (fragment.arguments!!)
                ) as WynnReservationResponse? else fragment.arguments!!.getParcelable<Parcelable>(
                    "WYNN_RESERVATION_RESPONSE"
                ) as? WynnReservationResponse
            }
        }

        if (fragment.arguments != null && fragment.arguments!!.containsKey("WYNN_HOME_PAGE_RESPONSE")
        ) {
            if (fragment.arguments != null) {
                val homePageResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) StoriesExtras.getWynnHomePageResponse(
                    (fragment.arguments!!)
                ) as WynnHomePageResponse? else fragment.arguments!!.getParcelable<Parcelable>(
                    "WYNN_HOME_PAGE_RESPONSE"
                ) as? WynnHomePageResponse
            }
        }

        // Runs before the connectivity check, so cards are requested whether or not the device is
        // online.
        fragment.fetchHomePageCards()
        // Online, the map fragment must already sit in mapContainer, or the `!!` throws. The bike
        // image loads only for a non-empty URL. Offline, the map is hidden and the offline image
        // and message are shown. This check runs once at setup and is not repeated here.
        if (Util.isNetworkAvailable(fragment.requireContext())) {
            val mapFragment = fragment.childFragmentManager.findFragmentById(
                fragment.binding!!.mapContainer.id
            ) as SupportMapFragment?
            mapFragment!!.getMapAsync(OnRideMapReadyCallback(fragment))

            if (fragment.homePageDetails != null && fragment.homePageDetails!!.bikeDetails != null
                && fragment.homePageDetails!!.bikeDetails?.bikeLiveRideImageUrl != null && fragment.homePageDetails!!.bikeDetails?.bikeLiveRideImageUrl!!.length > 0
            ) {
                Glide.with(fragment.requireContext())
                    .load(fragment.homePageDetails?.bikeDetails?.bikeLiveRideImageUrl)
                    .into(fragment.binding!!.layoutBikeCard.ivBike)
            }
            fragment.binding!!.mapContainer.setVisibility(View.VISIBLE)
            fragment.binding!!.ivOfflineMap.setVisibility(View.GONE)
            fragment.binding!!.tvOfflineMessage.setVisibility(View.GONE)
        } else {
            fragment.binding!!.mapContainer.setVisibility(View.GONE)
            fragment.binding!!.ivOfflineMap.setVisibility(View.VISIBLE)
            fragment.binding!!.tvOfflineMessage.setVisibility(View.VISIBLE)
        }
        // This reads the activity's copy of the home page details, not the fragment's. It is used
        // only as the fallback for the distance-to-empty text.
        var wynnHomePageDetails =
            (fragment.requireActivity() as WynnBaseActivity).homePageDetails
        // Gets -1L when no ride start time has been saved. It is assigned before the timer is
        // started.
        fragment.timestamp = fragment.localStorage!!.wynnPrefs.getLong("WYNN_RIDE_START_TIME", -1L)
        OnRideWynnFragmentStartRideTimerRideTimerClosure(fragment).start()

        fragment.binding!!.llRideAlert.visibility = View.GONE
        // Live vehicleInfo is preferred; its mileage is parsed by parseDistanceKm. Without it, the
        // text falls back to the bike's DTE value from the home page details. If any link in that
        // chain is null, the text shows "0".
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val vehicleInfo =
                (fragment.requireActivity() as WynnBaseActivity).vehicleInfo


            if (vehicleInfo != null) {
                val updatedDTE =
                    parseDistanceKm(vehicleInfo.mcuRemainingMileage).toString()
                fragment.binding!!.layoutBikeCard.tvDte.setText(updatedDTE)
                Timber.e(updatedDTE)
            } else {
                Timber.e(
                    "DTE 1" + wynnHomePageDetails?.bikeDetails?.bikeDteValue
                )
                fragment.binding!!.layoutBikeCard.tvDte.setText(
                    wynnHomePageDetails?.bikeDetails?.bikeDteValue ?: "0"
                )
            }
        }

        // Waits 1.5 seconds on the IO dispatcher before checking real-time ride tracking.
        // requireActivity runs again after the delay and throws if the fragment has been detached
        // by then.
        if (fragment.requireActivity() is WynnBaseActivity) {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                delay(1500)
                (fragment.requireActivity() as WynnBaseActivity).checkForTrackRideRealtime()
            }
        }

    }
}
