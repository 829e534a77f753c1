/*
 * Answers the start-ride warning dialog shown for a scanned bike. Both choices log an analytics
 * event, sending the zone and warning texts as caution_title and caution_description. Cancelling
 * closes the activity. Accepting unlocks the bike, using the request model captured when the
 * closure was built.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import app.talvelor.bike.interfaces.StartRideWarningDialogCallback
import app.talvelor.bike.models.RequestUnlockModel
import app.talvelor.bike.util.KotlinUtility

class QrCodeScanFragmentHandleScannedBikeResponseClosure(
    private val fragment: QrCodeScanFragment,
    private val model: RequestUnlockModel,
) : StartRideWarningDialogCallback {
    override fun onCancel(zoneMsg: String, warningMsg: String) {
        fragment.run {
            val params = KotlinUtility.buildJsonObject {
                putString( "caution_title", zoneMsg )
                putString( "caution_description", warningMsg )
            }
            trackEvent(
                name = "PR-TC_CANCEL_CTA-BTN",
                params = params,
            )
            // The activity finishes without unlocking, so the scanned bike is left locked.
            activity?.finish()
        }
    }

    override fun onUnlock(zoneMsg: String, warningMsg: String) {
        fragment.run {
            val params = KotlinUtility.buildJsonObject {
                putString( "caution_title", zoneMsg )
                putString( "caution_description", warningMsg )
            }
            trackEvent(
                name = "PR-TC_GOT-IT_CTA-BTN",
                params = params,
            )
            // The model passed at construction is used here as is; nothing is read again from the
            // dialog.
            unlockBike( model )
        }
    }
}
