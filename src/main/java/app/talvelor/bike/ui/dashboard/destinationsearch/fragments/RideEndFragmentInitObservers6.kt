/*
 * Handles the feedback-popup list delivered to the ride-end fragment. The first entry's appType
 * picks either a rate dialog or a follow dialog, and both receive the whole list in their
 * arguments. Closing either dialog triggers a back press on the host activity. An empty list skips
 * the dialogs and backs out after half a second. Any other appType shows nothing and leaves the
 * screen open.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.ui.dialog.FollowOnInstagramDialog
import app.talvelor.bike.ui.dialog.RateUsOnPlayStoreDialog

internal class RideEndFragmentInitObservers6(private val fragment: RideEndFragment) :
    (ArrayList<FeedbackPopupDetailsResponse>) -> Unit {
    override fun invoke(it: ArrayList<FeedbackPopupDetailsResponse>) {
        if (it.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("FEEDBACK_POPUP_RESPONSE", it)
            // Only the first entry decides which dialog appears; the later entries travel only
            // inside the bundle.
            if (it[0].appType == "app_store") {
                val rateDialog = RateUsOnPlayStoreDialog().apply {
                    arguments = bundle
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    callback = { _ ->
                        navigateBack(fragment)
                    }
                }
                rateDialog.showNow(
                    fragment.childFragmentManager,
                    RateUsOnPlayStoreDialog::class.java.name
                )
            } else if (it[0].appType == "insta") {
                val instagramDialog = FollowOnInstagramDialog().apply {
                    arguments = bundle
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    onDismissListener = {
                        navigateBack(fragment)
                    }
                }
                instagramDialog.showNow(
                    fragment.childFragmentManager,
                    FollowOnInstagramDialog::class.java.name
                )
            }
        } else {
            // The back press is delayed by 500 ms on the main looper, and the isAdded check keeps
            // requireActivity from throwing if the fragment detached during the wait.
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment.isAdded) navigateBack(fragment)
            }, 500)
        }
    }

    companion object {
        private fun navigateBack(fragment: RideEndFragment) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
