/*
 * Runs a suspend step for the journey map fragment that schedules the delayed welcome sequence,
 * shows a blocking force-update dialog when the stored config carries an update URL, and starts
 * the swap flow when the launching intent asks for it. The companion's showWelcomeOnLoad runs the
 * welcome checks against the fragment: the no-vehicles nudge, a one-shot previous-rides dialog
 * and, on first load, a welcome alert request, then reports to the hosting activity. It reads and
 * writes the fragment's view model and device preferences, and clears the journey loader flag
 * whether or not the fragment is still attached.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.DialogFragment

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.ui.dialog.ForceUpdateDailog
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.ridehistory.PreviousDayRidesFragment
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class LtrJourneyMapFragmentCheckForBeforeBikeAttacheEmptyStateClosure(
    private val firstTimeLoad: Boolean,
    private val fragment: LtrJourneyMapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.e(">>>>>came on token first time load= " + firstTimeLoad)

        //after a short delay, show the no vehicles nudge, the previous rides dialog and the welcome alerts
        val handler = Handler(Looper.getMainLooper())
        // The runnable goes to the main looper, so it runs on the UI thread 1600 ms later
        // whichever dispatcher invokes this closure; nothing here removes it, so it may run after
        // the fragment has gone.
        handler.postDelayed(
            LoadingStateRunnable(fragment, firstTimeLoad),
            1600L
        )

        // appConfig may be null, and then the force-update branch is skipped.
        val appConfig = LocalStorage.getInstance(fragment.context).appConfig

        // Only a non-null, non-empty URL shows the dialog, and that URL is handed to it under the
        // key android_url.
        appConfig?.forceUpdate?.url?.takeIf { it.isNotEmpty() }
            ?.let {
                // Handle if the URL is not null or empty
                val dailog = ForceUpdateDailog()
                dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)

                val bundle = Bundle()
                bundle.putString("android_url", it)
                dailog.arguments = bundle
                // Not cancelable, so back press or an outside touch cannot dismiss it.
                dailog.isCancelable = false
                // showNow commits the transaction immediately instead of scheduling it.
                dailog.showNow(
                    fragment.childFragmentManager, ForceUpdateDailog::class.java.getName()
                )
            }


        //check for rental with battery swap
        run {
            // requireActivity throws if the fragment is not attached at this point.
            val intent = fragment.requireActivity().intent
            if (intent != null) {
                if (intent.hasExtra("rentalsWithBatterySwap")) {
                    fragment.startSwapFlow("home_swap")
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun showWelcomeOnLoad(fragment: LtrJourneyMapFragment, firstTimeLoad: Boolean) {
            // When the fragment is detached, every UI step is skipped, but the loader flag below
            // is still cleared.
            if (fragment.isAdded) {
                //Handle NO VEHICLES NEARBY NUDGE CHECK
                if (fragment.shouldShowNoBikesNudge(fragment.viewModel())
                    && fragment.yMaxAndZoneModel?.map_data?.bikes?.isEmpty() == true
                ) {
                    fragment.showNudgeAlert(
                        LtrNudgeAlertResponse(
                            false, "", false, "Uh-oh! No Vehicles nearby", "", "",
                            null, "", "", "", "", "", "", false, "Got it", "", "", "", true, false, "", false, "", "",
                            "", null, null
                        ), true
                    )
                }

                //PREVIOUS RIDES DIALOG CHECK
                val previousRideDialogPref = LocalStorage.getInstance(fragment.requireContext())
                    .devicePrefs.getBoolean(
                        "SHOW_PREVIOUS_RIDES_DIALOG", false
                    )
                // The preference is reset to false right after the dialog is shown, so it appears
                // once for each time the flag is set to true.
                if (previousRideDialogPref) {
                    val dialog = PreviousDayRidesFragment()
                    dialog.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.dialog_fragment_theme_white
                    )
                    dialog.show(
                        fragment.childFragmentManager, PreviousDayRidesFragment::class.java
                            .getName()
                    )
                    CommonUtils.putBooleanPref(
                        LocalStorage.getInstance(fragment.requireContext()).devicePrefs,
                        "SHOW_PREVIOUS_RIDES_DIALOG", false
                    )
                }

                //CALL LTR NUDGE IF AVAILABLE
                if (firstTimeLoad) fragment.viewModel().checkForAlertsOrNudge(
                    "ltr_welcome", fragment.userLatLng
                )

                (fragment.requireActivity() as LtrBaseActivity).onWelcomeShown()
            }
            // postValue delivers the value on the main thread, so this works from any calling
            // thread.
            fragment.viewModel().journeyLoaderLiveData.postValue(false)
        }
    }
}
