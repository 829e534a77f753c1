/*
 * Handles a failed bike unlock: if the fragment is still added, it hides the progress indicator,
 * logs an analytics event and shows a header-only bottom sheet asking the user to try another
 * bike, passing another closure bound to the same fragment as the dialog's callback.
 */
package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PreRideAcceptFragmentUnableToUnlockPopupClosure(private val fragment: PreRideAcceptFragment) :
    Function0<Unit> {

    override fun invoke() {
        // Only show the popup while the fragment is still attached
        if (fragment.isAdded) {
            // Running in the fragment's lifecycleScope on Main keeps the UI work on the main
            // thread and cancels it if the fragment is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.dismissProgress()
                Timber.d("hideLoader3")
                fragment.logEventName("SR_UNABLE-TO-START-RIDE")

                val dialog = GeneralBottomSheetDialog(
                    fragment.requireContext(), BottomSheetType.YULU_ONLY_HEADER.type,
                    PreRideAcceptFragmentUnableToUnlockPopupClosure1x1x1(fragment)
                )
                dialog.configure()
                dialog.setMessage("Unable to unlock the miracle, Please try another bike")
                dialog.show()
            }
        }
    }
}
