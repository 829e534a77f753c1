/*
 * Shows a feedback popup from a non-empty list of FeedbackPopupDetailsResponse. The whole list
 * goes into the dialog's arguments, and the first entry's appType picks the dialog:
 * RateUsOnPlayStoreDialog for "app_store" and FollowOnInstagramDialog for "insta". Both dialogs
 * get the same style and a callback that only logs. Any other appType, or an empty list, shows
 * nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.ui.dialog.FollowOnInstagramDialog
import app.talvelor.bike.ui.dialog.RateUsOnPlayStoreDialog
import timber.log.Timber

class LtrJourneyMapFragmentInitObserverClosure51(private val fragment: LtrJourneyMapFragment) : (ArrayList<FeedbackPopupDetailsResponse>) -> Unit {
    
    override fun invoke(feedbackPopupData: ArrayList<FeedbackPopupDetailsResponse>) {
        if (!feedbackPopupData.isEmpty()) {
            val bundle = Bundle()
            // Either dialog receives the full list under this key, not just the first entry that
            // chose it.
            bundle.putParcelableArrayList("FEEDBACK_POPUP_RESPONSE", feedbackPopupData)
            if (feedbackPopupData[0].appType == "app_store") {
                val rateUsOnPlayStoreDialog = RateUsOnPlayStoreDialog()
                rateUsOnPlayStoreDialog.arguments = bundle
                rateUsOnPlayStoreDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.dialog_frament_theme
                )
                // The callback only logs; no redirect work happens in this class.
                rateUsOnPlayStoreDialog.callback = { Timber.d("redirect called") }
                // showNow commits synchronously to the child fragment manager, so the dialog is
                // added before this returns. It throws if the fragment's state is already saved.
                rateUsOnPlayStoreDialog.showNow(
                    fragment.childFragmentManager,
                    RateUsOnPlayStoreDialog::class.java.name
                )
            } else if (feedbackPopupData[0].appType == "insta") {
                val followOnInstagramDialog = FollowOnInstagramDialog()
                followOnInstagramDialog.arguments = bundle
                followOnInstagramDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.dialog_frament_theme
                )
                followOnInstagramDialog.onDismissListener = { Timber.d("redirect called") }
                followOnInstagramDialog.showNow(
                    fragment.childFragmentManager,
                    FollowOnInstagramDialog::class.java.name
                )
            }
        }
    }
}
