/*
 * Lets the user pick a destination, either by address search or by map, with one fragment at a
 * time in rootContainer; the fragments report back through the FragmentToActivityCallback methods.
 * Intent extras give the pickup zone and the vehicle type, and the intent action picks the mode. A
 * chosen location becomes a DestinationAddressAndSourceZoneModel. In the rental flow that model
 * goes straight back to the caller; otherwise it goes to the view model for confirmation against
 * the user's last stored location. Observers return a confirmed result with RESULT_OK, or show
 * NoZoneNearFragment when the error carries destination details.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.ActivityDestinationSearchBinding
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.NoZoneNearFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.PickLocationFromMapFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.RequestYuluZoneFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SearchForAddressFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.DestinationSearchViewModelV2
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class DestinationSearchActivity : AppCompatActivity(), FragmentToActivityCallback {

    private var searchMode: String? = null
    /**
     * Filled by a coroutine started in onCreate; while it is still null, onSourceZoneSet drops the
     * confirmation outside the rental flow.
     */
    private var currentLatLng: LatLng? = null
    private val viewModel: DestinationSearchViewModelV2 by viewModels()
    /**
     * Replaced in onCreate by the VEHICLE_TYPE extra; the !! throws if the category has no id.
     */
    private var vehicleType: Int = AppConstants.BikeCategory.Miracle.id!!
    /**
     * Stays null when the intent has no ZONE_DETAILS, and is then passed on as null.
     */
    private var zoneDetails: ZoneDetailV2? = null
    /**
     * Built on first use, which happens inside the IO coroutine in onCreate.
     */
    private val localStorage by lazy {
        LocalStorage.getInstance(this)
    }


    override fun onDestinationConfirmed(response: DestinationConfirmationResponseModel) {

    }

    override fun onZoneDetailLoaded(zoneId: Int, zoneDetail: ZoneDetailV2) {}

    /**
     * The map opens at the selected zone. The first argument is the search's type, passed on as
     * MapWithJourneyActivity passes it.
     */
    override fun onZoneDetailSelected(position: Int, zone: ZoneDetailV2) {
        // Added to the back stack, so Back returns to the fragment shown before.
        showFragment(
            PickLocationFromMapFragment.newInstance(position,zone),FragmentConstants.pickLocationFromMapFragmentName,true
        )
    }
    override fun onZoneIdChanged(id: Int?) {}
    override fun onZoneIdSelected(id: Int?) {}


    /** A picked place is the destination, from the zone the search was opened with. */
    override fun onMapLocationSelected(latLng: LatLng, address: String, pinCode: String) {
        // Goes through onSourceZoneSet, so a point picked on the map follows the same split
        // between the rental flow and confirmation.
        onSourceZoneSet(DestinationAddressAndSourceZoneModel(latLng.latitude, latLng.longitude, address, pinCode, zoneDetails, vehicleType))
    }

    override fun onDestinationAddressSet(model: DestinationAddressAndSourceZoneModel) {}

    override fun onSecurityDepositDetails(response: SecurityDepositDetailsResponse?) {}


    override fun onSourceZoneSet(model: DestinationAddressAndSourceZoneModel) {
        // In the rental flow the model is returned with no server confirmation, under the same
        // DESTINATION_RESULT key that the confirmation observer uses.
        if (intent.getBooleanExtra("rental_landing", false)) {
            val resultIntent = Intent()
            resultIntent.putExtra("DESTINATION_RESULT", model)
            setResult(RESULT_OK, resultIntent)
            finish()
        } else
            currentLatLng?.let {
                // The journey id is widened to Long, and the user's stored location is sent along
                // with it.
                viewModel.confirmDestinationAndZone(
                    model, YuluConsumerApplication.getInstance().journeyId.toLong(), it
                )
            }
    }
    override fun onBackToSearch() {}
    override fun onRetryRequested() {}
    override fun onNoZoneNearRequested(
        fragment: NoZoneNearFragment, title: String, message: String, latLng: LatLng
    ) {
        showFragment(
            RequestYuluZoneFragment.Companion.newInstance(fragment, title, message, latLng),
            RequestYuluZoneFragment::class.java.name,
            true
        )
    }
    override fun onRequestYuluZone() {}
    override fun onNoZoneClosed() {}

    /**
     * runOnUiThread lets callers on any thread use this. replace swaps out whatever is in
     * rootContainer. With recreate false no back stack entry is made, so Back from a first
     * fragment closes the activity. commitAllowingStateLoss avoids an IllegalStateException after
     * state has been saved, but the change can be lost if the activity is then restored.
     */
    fun showFragment(fragment: Fragment, name: String, recreate: Boolean) {
        runOnUiThread {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.rootContainer, fragment, name)
            if (recreate) {
                transaction.addToBackStack(name)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onSecurityDepositRequested() {}
    override fun onLocationCleared() {}
    override fun onBottomSheetHidden() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityDestinationSearchBinding.inflate(
            layoutInflater
        ).also {
            setContentView(it.root)
        }

        // On API 30 and up the insets controller asks for dark status bar icons over a transparent
        // bar. On API 23 to 29 system UI flags lay the content out behind a light status bar.
        // Below API 23 there are no light-icon flags, so a translucent white status bar is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            @Suppress("DEPRECATION") window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.statusBarColor = Color.WHITE
        }
        // The observer is tied to this activity's lifecycle; the confirmed response goes back to
        // the caller and the activity closes.
        viewModel.confirmationResult.observe(this) {
            val resultIntent = Intent()
            resultIntent.putExtra("DESTINATION_RESULT", it)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        viewModel.confirmationError.observe(this) {
            // An error with no destination details shows nothing. A null message becomes empty
            // text, and a null isRequestYuluZoneShow counts as true.
            it.data?.destinationDetailsModel?.let { destInfo ->
                val latLng = LatLng(destInfo.destinationLatitude, destInfo.destinationLongitude)
                showFragment(
                    NoZoneNearFragment.newInstance(
                        latLng, getString(R.string.sorry), it.message ?: "",
                        it.data?.isRequestYuluZoneShow ?: true
                    ), NoZoneNearFragment::class.java.name, true
                )
                Toast.makeText(
                    this, "Destination Error", Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Reads the stored location off the main thread; currentLatLng stays null until this has
        // run.
        lifecycleScope.launch(Dispatchers.IO) {
            currentLatLng = LatLng(
                localStorage.lastUserLocation.latitude, localStorage.lastUserLocation.longitude
            )
        }

        zoneDetails = intent.getParcelableExtra("ZONE_DETAILS")
        vehicleType =
            intent.getIntExtra("VEHICLE_TYPE", AppConstants.BikeCategory.Miracle.id!!)

        // A null action means SEARCH. An action other than SEARCH or MAP shows no fragment at all.
        searchMode = intent.action ?: "SEARCH"

        if (searchMode == "SEARCH") {
            val searchAddressFragment = SearchForAddressFragment()
            val bundle = Bundle().apply {
                // PICKUP_ZONE_DETAIL is put in the bundle only when a zone was given, but
                // VEHICLE_TYPE is always put in.
                zoneDetails?.let { putParcelable("PICKUP_ZONE_DETAIL", it) }
                putInt("VEHICLE_TYPE", vehicleType)
            }
            searchAddressFragment.arguments = bundle
            showFragment(
                searchAddressFragment, FragmentConstants.searchAddressFragmentName, false
            )
        } else if (searchMode == "MAP") {
            // In map mode the vehicle type is the first argument, while onZoneDetailSelected
            // passes a position in that place.
            showFragment(
                PickLocationFromMapFragment.newInstance(vehicleType, zoneDetails),
                FragmentConstants.pickLocationFromMapFragmentName,
                false
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
