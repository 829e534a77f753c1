/*
 * Reacts to a swapping-stations response by storing it on the activity, refreshing the activity's
 * station state and, when the map helper is ready, recentring the camera on the current location.
 * A non-empty charging_stations list is drawn on the map after a short delay, and the activity's
 * nearest-station path is drawn through the map helper's callback. A non-null response with an
 * empty list instead opens a cancelable bottom sheet saying no batteries are nearby. A null
 * response or a null list gets only the storing, refresh and camera steps.
 */
package app.talvelor.bike.ui.wynn

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.FreeSwapData
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.lease.models.SwappingStationsResponse
import app.talvelor.bike.models.ltrjouneyModel.Zone
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the nearby charging stations, or a nudge when there are none.
 */
internal class WynnTokenActivityInitObserversClosure3(private val activity: WynnTokenActivity) : (SwappingStationsResponse?) -> Unit {

    override fun invoke(stationsResponse: SwappingStationsResponse?) {
        // Stored even when null, so the activity's field always holds the latest response rather
        // than an earlier list.
        activity.swappingStations = stationsResponse
        activity.updateSwappingStations()
        // googleMap is only touched behind this readiness check; zoom 15 frames the position that
        // locationHelper reports.
        if (activity.isMapHelperReady) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        activity.locationHelper.getLatLng(), 15f
                    )
                )
            }

        }

        if (stationsResponse != null) {
            val chargingStations = stationsResponse.charging_stations
            if (chargingStations != null) {
                if (chargingStations.isNotEmpty()) {
                    // The drawing runs in a lifecycleScope coroutine on the main thread, so invoke
                    // returns at once, and the 300 ms wait and the drawing are cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)

                        val viewModelInstance = activity.wynnViewModel

                        // The helper gets the view model, the station list and the activity's
                        // scope; the trailing lambda is handed to it, so the helper decides when
                        // drawNearestStationPath runs.
                        activity.mapHelper.showChargingStations(
                            viewModelInstance, stationsResponse.charging_stations, activity.lifecycleScope
                        ) {
                            activity.drawNearestStationPath()
                        }
                    }
                } else {
                    // The message is built in place with a positional constructor; the title text
                    // and the "Got it" label are its only non-blank strings.
                    val ltrNudgAlertResponse = LtrNudgeAlertResponse(
                        false, "", false, "Uh-oh! No Batteries nearby", "", "", null, "", "", "", "", "", "",
                        false, "Got it", "", "", "", true, false, "", false, "", "", "", null, null
                    )
                    // Packed as a Parcelable under LTR_NUDGE_OR_ALERT_RESPONSE and attached as the
                    // sheet's arguments further down, before showNow.
                    val ltrNudgeAlertResponseBundle = Bundle()
                    ltrNudgeAlertResponseBundle.putParcelable(
                        "LTR_NUDGE_OR_ALERT_RESPONSE", ltrNudgAlertResponse
                    )
                    val rentalAlertAndNudgeBottomSheet = RentalAlertAndNudgeBottomSheet()
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.remove(rentalAlertAndNudgeBottomSheet)
                    transaction.commit()

                    // Of all the callbacks, only dismissDialog acts; every other event from the
                    // sheet is ignored here.
                    rentalAlertAndNudgeBottomSheet.listener = object : RentalAlertAndNudgeListener {
                        override fun onSwapListUpdated(
                            finalFilteredListOfStations: ArrayList<*>,
                            progressBarVisibilityList: List<*>,
                            currentSelectedStationPosition: Int
                        ) {
                        }

                        override fun onHelpClicked() {
                        }

                        // Dismissal goes through the back-press dispatcher, so enabled back
                        // callbacks run, or the activity's default back behaviour when none is
                        // enabled.
                        override fun dismissDialog() {
                            activity.onBackPressedDispatcher.onBackPressed()
                        }

                        override fun onFreeSwapSelected(freeSwapData: FreeSwapData) {
                        }

                        override fun onAlertClosed() {
                        }

                        override fun onNudgeDismissed() {
                        }

                        override fun onRetryClicked() {
                        }

                        override fun onConfirmClicked() {
                        }

                        override fun onCancelClicked() {
                        }

                        override fun onNudgeClicked() {
                        }

                        override fun onRentalEnded() {
                        }

                        override fun onActionRequested(action: String) {
                        }

                        override fun onMessageShown(message: String) {
                        }

                        override fun onAlertAcknowledged() {
                        }

                        override fun onNudgeShown() {
                        }

                        override fun onImageSet(image: String) {
                        }

                        override fun onTitleSet(title: String) {
                        }

                        override fun onSubtitleSet(subtitle: String) {
                        }

                        override fun onDescriptionSet(description: String) {
                        }

                        override fun onLabelSet(label: String) {
                        }

                        override fun onHintSet(hint: String) {
                        }

                        override fun onButtonTextSet(buttonText: String) {
                        }

                        override fun onOptionsLoaded(
                            options: ArrayList<*>,
                            optionsImageUrl: List<*>
                        ) {
                        }

                    }

                    // DialogFragment applies setStyle only if it is called before the dialog is
                    // created, so all configuration happens before showNow.
                    rentalAlertAndNudgeBottomSheet.setArguments(ltrNudgeAlertResponseBundle)
                    rentalAlertAndNudgeBottomSheet.setCancelable(true)
                    rentalAlertAndNudgeBottomSheet.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.dialog_frament_theme
                    )
                    // showNow commits synchronously, so the sheet is attached by the time invoke
                    // returns; its class name is the fragment tag.
                    rentalAlertAndNudgeBottomSheet.showNow(
                        activity.supportFragmentManager,
                        RentalAlertAndNudgeBottomSheet::class.java.name
                    )
                }
            }
        }
    }
}
