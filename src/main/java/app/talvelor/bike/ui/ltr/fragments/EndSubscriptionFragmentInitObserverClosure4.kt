/*
 * Reacts to a list of feedback popup details by opening at most one dialog, chosen by the first
 * entry's appType, and passes the whole list to it in a bundle. The store-rating dialog reports
 * loading changes back through the fragment's setLoading, and the Instagram dialog clears loading
 * when dismissed. An empty list clears loading directly. An appType matching neither value opens
 * nothing and leaves loading as it was.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.ui.dialog.FollowOnInstagramDialog
import app.talvelor.bike.ui.dialog.RateUsOnPlayStoreDialog
import java.util.ArrayList

internal class EndSubscriptionFragmentInitObserverClosure4(
    private val fragment: EndSubscriptionFragment
) : (ArrayList<FeedbackPopupDetailsResponse>) -> Unit {
    override fun invoke(value: ArrayList<FeedbackPopupDetailsResponse>) {
        if (value.isNotEmpty()) {
            val bundle = Bundle().apply {
                putParcelableArrayList("FEEDBACK_POPUP_RESPONSE", value)
            }
            val first = value[0]
            if (first.appType == "app_store") {
                RateUsOnPlayStoreDialog().apply {
                    arguments = bundle
                    // The flag is added after the bundle is assigned as arguments but still
                    // reaches them, since setArguments keeps the Bundle it is given.
                    bundle.putBoolean("SHOW_IN_APP_RATING", false)
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    // A null loading value counts as false, so setLoading always receives a
                    // non-null Boolean.
                    callback = { isLoading: Boolean? -> fragment.setLoading(isLoading == true) }
                    // showNow commits the transaction at once, so this must run while the child
                    // fragment manager has not yet saved its state.
                    showNow(
                        fragment.childFragmentManager,
                        RateUsOnPlayStoreDialog::class.java.name
                    )
                }
            } else if (first.appType == "insta") {
                FollowOnInstagramDialog().apply {
                    arguments = bundle
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    // Loading here is cleared only on dismissal, not when the dialog first
                    // appears.
                    onDismissListener = { fragment.setLoading(false) }
                    showNow(
                        fragment.childFragmentManager,
                        FollowOnInstagramDialog::class.java.name
                    )
                }
            }
        } else {
            fragment.setLoading(false)
        }
    }
}
