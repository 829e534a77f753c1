/*
 * Reacts to a delivered feedback model by creating a token cancel feedback sheet and linking its
 * nudge listener back to this fragment. The sheet is made non-cancelable and receives the model as
 * its parcelable FEEDBACK_DETAILS argument. It is then shown in the child fragment manager on the
 * main dispatcher. The resumed check runs only at delivery time, before the coroutine is launched.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.ltr.TokenCancelFeedbackBSFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the token cancel feedback sheet for the received [FeedbackResponseModel]
 * while the fragment's view is resumed.
 */
internal class WynnSwapStationDetailsFragmentInitObserversClosure5(
    private val fragment: WynnSwapStationDetailsFragment
) : (FeedbackResponseModel) -> Unit {
    override fun invoke(it: FeedbackResponseModel) {
        val st = fragment.viewLifecycleOwner.lifecycle.currentState
        if (st == Lifecycle.State.RESUMED) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // Each delivery builds a new sheet and overwrites the reference stored on the
                // fragment.
                fragment.tokenCancelFeedbackBS = TokenCancelFeedbackBSFragment()
                fragment.tokenCancelFeedbackBS?.nudgeListener = WynnSwapStationDetailsFragmentShowTokenCancelFeedbackDialogClosure(fragment)
                fragment.tokenCancelFeedbackBS?.isCancelable = false
                val bundle = Bundle()
                bundle.putParcelable("FEEDBACK_DETAILS", it)
                fragment.tokenCancelFeedbackBS?.arguments = bundle
                fragment.tokenCancelFeedbackBS?.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                // showNow commits the transaction synchronously, so the sheet is added before this
                // coroutine finishes; the class name serves as the fragment tag.
                fragment.tokenCancelFeedbackBS?.showNow(fragment.childFragmentManager, TokenCancelFeedbackBSFragment::class.java.name)
            }
        }
    }
}
