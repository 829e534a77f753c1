/*
 * Handles a tap on the unlock button of the ride map screen by passing it through a chain of gates
 * before asking the view model for a pre-ride check. A top-up nudge in the pause live data sends
 * the user straight to the top-up screen. Otherwise taps are debounced, an unsigned licence is
 * handed to the activity's view model, and a KYC requirement leads either to a blocking bottom
 * sheet or to the fragment's KYC prompt. Only when every gate passes and the network is up does it
 * build a bike payload, from the destination or else the last known device location, and call
 * checkPreRide.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.retrofit.RequestBuilder
import app.talvelor.bike.ui.dashboard.KycBottomSheetClickListener
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber
import java.util.Calendar

class MapWithRideFragmentInitViewsClosure18x1(val fragment: MapWithRideFragment) :
    AnimateButtonOnTouchListener() {

    override fun onClick() {

        // The live data may hold another type, and then the safe cast yields null, so the top-up
        // branch is skipped and the normal unlock path runs.
        val oozNudges = (fragment.viewModel.canPauseLiveData.value as? app.talvelor.bike.models.ooznudges.OozNudgesApiResponse)

        // The top-up route is checked before the one-second debounce, so it fires even on rapid
        // repeated taps.
        if (oozNudges?.unlockButtonAction == "topup") {
            fragment.openTopUp()
        } else {
            // Ignore taps within a second of the last click
            if (SystemClock.elapsedRealtime() - KotlinUtility.lastClickTime < 1000L) return

            // This cast is unchecked: the fragment must be hosted by MapWithJourneyActivity, or it
            // throws ClassCastException outside the try block below.
            val activity = fragment.activity as MapWithJourneyActivity
            val uConfig = activity.userLicenseConfig
            // A config with licenceSigned 0 is posted for the activity to act on, and the unlock
            // stops here; a null config skips this gate.
            if (uConfig != null && uConfig.licenceSigned == 0) {
                activity.viewModel.rideCheckPending.postValue(uConfig)
                return
            }

            // This stays false unless the remote flag is on and KYC is pending; even then it also
            // needs the mandatory date to have been reached and no ID to be required.
            var isKycMandatory = false
            if (YuluConsumerApplication.getInstance().remoteConfig
                    .getBoolean("KYC_ENABLED_MANDATORY") && activity.isKycPending
            ) {
                // A missing id_mandatory_date becomes 0, so any current time passes; for example,
                // a null date with isId_required false gives true.
                isKycMandatory = Calendar.getInstance().timeInMillis >=
                        (YuluConsumerApplication.getInstance().securityDeposit.id_mandatory_date ?: 0L)
                        && !YuluConsumerApplication.getInstance().securityDeposit.isId_required
            }

            if (isKycMandatory) {
                // When the activity is not in the foreground, the sheet is skipped and the tap
                // does nothing further.
                if (activity.isInForeground) {
                    val bottomSheetDialogSD =
                        LayoutInflater.from(activity)
                            .inflate(
                                R.layout.bottom_sheet_sd_kyc,
                                null
                            )
                    val allowSecurityCheck =
                        BottomSheetDialog(
                            activity,
                            R.style.AppBottomSheetDialogTheme
                        )
                    allowSecurityCheck.setContentView(bottomSheetDialogSD)
                    // The sheet cannot be cancelled, so it closes only through the listeners on
                    // its cancel and continue buttons.
                    allowSecurityCheck.setCancelable(false)
                    allowSecurityCheck.show()
                    bottomSheetDialogSD.findViewById<View>(R.id.imgCancel)
                        ?.setOnClickListener(KycBottomSheetClickListener(activity, allowSecurityCheck))

                    // The security-deposit tick shows the failure icon while KYC is pending and
                    // the success icon otherwise.
                    if (activity.isKycPending) {
                        bottomSheetDialogSD.findViewById<ImageView>(R.id.iv_sd_tick)
                            ?.setImageResource(R.drawable.ic_txn_failure)
                    } else {
                        bottomSheetDialogSD.findViewById<ImageView>(R.id.iv_sd_tick)
                            ?.setImageResource(R.drawable.ic_txn_success)
                    }
                    // The KYC tick shows success when no ID is required and failure when one is.
                    if (!YuluConsumerApplication.getInstance().securityDeposit.isId_required) {
                        bottomSheetDialogSD.findViewById<ImageView>(R.id.iv_kyc_tick)
                            ?.setImageResource(R.drawable.ic_txn_success)
                    } else {
                        bottomSheetDialogSD.findViewById<ImageView>(R.id.iv_kyc_tick)
                            ?.setImageResource(R.drawable.ic_txn_failure)
                    }
                    bottomSheetDialogSD.findViewById<View>(R.id.btnContinue)
                        ?.setOnClickListener(KycBottomSheetClickListener(allowSecurityCheck, activity))
                }
            } else {
                // Pending KYC that does not meet the mandatory conditions still blocks the unlock,
                // but through the fragment's own prompt instead of the sheet.
                if (activity.isKycPending) {
                    fragment.showKycRequired()
                } else if (Util.isNetworkAvailable(fragment.context)) {
                    try {
                        val destinationLatLng = fragment.destinationLatLng
                        // A chosen destination takes priority over the device location, and its
                        // coordinates fill both point pairs of the payload.
                        if (destinationLatLng != null) {
                            // Whether the destination was saved only chooses which analytics event
                            // name is logged; both paths go on to the same request.
                            if (fragment.hasOpenAndKeepResponse?.isDestination_saved == true) {
                                fragment.logClickEvent("DST-SRH-HS_UNLOCK_CTA-BTN")
                            } else {
                                fragment.logClickEvent("HS_UNLOCK_CTA-BTN")
                            }

                            val bikePayLoadRequest = RequestBuilder.buildBikePayLoadRequest(
                                destinationLatLng.latitude, destinationLatLng.longitude,
                                destinationLatLng.latitude, destinationLatLng.longitude
                            )
                            fragment.viewModel.checkPreRide(bikePayLoadRequest)
                        } else if (ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // When neither location permission is granted, no location is
                            // requested and the tap ends silently.
                            YuluConsumerApplication.getInstance()
                                .fusedLocationClient
                                .lastLocation
                                .addOnSuccessListener { location: android.location.Location? ->
                                    // The last known fix stands in for both ends of the request.
                                    if (location != null) {
                                        // A null last location means no request is sent and the
                                        // user gets no feedback.
                                        fragment.viewModel.checkPreRide(
                                            RequestBuilder.buildBikePayLoadRequest(
                                                location.latitude, location.longitude,
                                                location.latitude, location.longitude
                                            )
                                        )
                                    }
                                }
                        }
                    } catch (e: Exception) {
                        // Any exception in this lookup is only logged at debug level, so the user
                        // sees no error.
                        Timber.d(e)
                    }
                } else {
                    fragment.showNoInternetError()
                }
            }
        }
    }
}
