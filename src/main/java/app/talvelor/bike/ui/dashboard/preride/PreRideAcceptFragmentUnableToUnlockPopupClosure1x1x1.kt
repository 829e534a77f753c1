/*
 * Listener for the unable-to-unlock sheet. On its action it logs an event with fixed caution
 * texts, dismisses the sheet and then presses back on the fragment's activity. All other callbacks
 * do nothing.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.util.buildJsonObject

class PreRideAcceptFragmentUnableToUnlockPopupClosure1x1x1(
    private val fragment: PreRideAcceptFragment
) : GeneralBottomSheetDialog.Listener {

    /** "Got it", the sheet's only button. */
    override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
        // UnableToUnlockEventParams is a singleton holding constant strings, so the same
        // parameters are sent on every tap.
        val eventParams = buildJsonObject(UnableToUnlockEventParams)
        fragment.trackEventWithParams("PR-INFO_GOT-IT_CTA-BTN", eventParams)
        dialog.dismiss()
        fragment.requireActivity().onBackPressed()
    }

    override fun onShown(bottomSheetDialog: GeneralBottomSheetDialog) = Unit

    override fun onCancelled() = Unit

    override fun onSecondaryClicked() = Unit

    override fun onTertiaryClicked() = Unit

    override fun onExtraAction() = Unit

    override fun onDismissed() = Unit
}
