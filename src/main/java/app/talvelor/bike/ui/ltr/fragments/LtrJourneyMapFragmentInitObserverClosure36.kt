/*
 * Decides how locking goes after a pre-end zone check. A popupTypeId of 5 shows a guiding dialog
 * for ending the ride at a zone. Any other id logs the lock CTA event and locks straight away. A
 * null response also locks, but without logging the event.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.PreEndZoneCheckResponse
import app.talvelor.bike.ui.ltr.popups.GuidingDialogToEndRideTowardsZone
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver
import timber.log.Timber

 internal class LtrJourneyMapFragmentInitObserverClosure36(private val fragment: LtrJourneyMapFragment) :
         (PreEndZoneCheckResponse?) -> Unit {
     override fun invoke(response: PreEndZoneCheckResponse?) {
         response?.let {
             fragment.logMessage(SyncLogReceiver.LogLevel.OTHER, "Pre end zone check received ${response.popupTypeId}")
             Timber.d("preEndZoneCheckLiveData Response")
             if (response.popupTypeId == 5) {
                 val dialog: DialogFragment = GuidingDialogToEndRideTowardsZone(
                         response,
                         `LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1`(fragment)
                 )
                 // The dialog cannot be dismissed with back or an outside tap; the user must act
                 // through the dialog's own callback.
                 dialog.isCancelable = false
                 dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                 // showNow commits the transaction synchronously, so the dialog is attached before
                 // invoke returns.
                 dialog.showNow(
                         fragment.childFragmentManager,
                         GuidingDialogToEndRideTowardsZone::class.java.name
                 )
             } else {
                 fragment.activityCallback?.onEventTriggered("RTL-HS_LOCK_CTA-BTN", null)
                 fragment.proceedWithLock()
             }
         } ?: run {
             fragment.proceedWithLock()
         }
     }
 }
