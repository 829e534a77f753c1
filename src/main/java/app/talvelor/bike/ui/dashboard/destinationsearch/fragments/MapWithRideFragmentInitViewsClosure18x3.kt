/*
 * Handles the end-ride button. It logs every tap, requires a current location, then applies the
 * one-second debounce before logging the end-ride event and opening a guiding dialog. The dialog's
 * callbacks log cancel and close, and its end-ride callback logs the confirmation and calls the
 * fragment's endRide. The dialog is kept in guidingDialogFragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.customView.AnimateButtonOnTouchListener
import app.talvelor.bike.ui.endRideShared.GuidingDialogToQuickRideEnd
import app.talvelor.bike.ui.ltr.popups.GuidingDialogToEndRideTowardsZone
import app.talvelor.bike.util.KotlinUtility

class MapWithRideFragmentInitViewsClosure18x3(val fragment: MapWithRideFragment) :
    AnimateButtonOnTouchListener() {

    override fun onClick() {
        fragment.logRideEvent("End ride click")

        // Without a location fix, the tap only shows a please-wait toast and the debounce is never
        // consulted.
        if (fragment.currentLatLng == null) {
            fragment.showToast(fragment.getString(R.string.txt_plase_wait))
            return
        }

        // The debounce is written the other way round here: a tap at least 1000 ms after the last
        // click proceeds, while one 600 ms after falls to the too-soon log.
        if (SystemClock.elapsedRealtime() - KotlinUtility.lastClickTime >= 1000L) {
            fragment.logJsonEvent(
                "OR_END-RIDE_CTA-BTN", KotlinUtility.buildJsonObject {
                    putString(
                        "journey_id",
                        fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.journeyId
                    )
                    putString(
                        "bike_name",
                        fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bikeId
                    )
                    putNumber(
                        "bike_category",
                        fragment.hasOpenAndKeepResponse?.hasOpenJourneyResponse?.bike_category
                    )
                }
            )
            fragment.guidingDialogFragment = GuidingDialogToQuickRideEnd(object :
                GuidingDialogToQuickRideEnd.GuidingDialogCallBack {
                override fun onCancelClick() {
                    fragment.logEvent("ER_CANCEL_CTA-CLICK")
                }

                override fun onEndRideClick() {
                    fragment.logAction("End ride confirm click")
                    fragment.endRide()
                }

                override fun onCloseClick() {
                    fragment.logEvent("ER_CLOSE_CTA-CLICK")
                }
            }).apply {
                // The style is set on the new instance before it is shown, so the dialog opens
                // with that theme.
                setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
            }
            // showNow commits the transaction synchronously, so the dialog is attached when the
            // call returns; the safe call covers the nullable field.
            fragment.guidingDialogFragment?.showNow(
                fragment.childFragmentManager,
                GuidingDialogToEndRideTowardsZone::class.java.name
            )
        } else {
            fragment.logRideEvent("End ride click too soon error")
        }
    }
}
