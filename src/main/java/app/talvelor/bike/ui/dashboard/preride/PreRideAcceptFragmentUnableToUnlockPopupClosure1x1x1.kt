package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.util.KotlinUtility

/**
 * Listener for the unable-to-unlock dialog; only closing it does anything.
 */
class PreRideAcceptFragmentUnableToUnlockPopupClosure1x1x1(
    private val fragment: PreRideAcceptFragment
) : GeneralBottomSheetDialog.Listener {

    override fun onShow() = Unit

    override fun onClose(dialog: GeneralBottomSheetDialog) {
        // The title and description are fixed text, independent of the bike.
        val eventParams = KotlinUtility.buildJsonObject(UnableToUnlockEventParams)
        fragment.trackEventWithParams("PR-INFO_GOT-IT_CTA-BTN", eventParams)
        // The dialog is dismissed before back navigation, so it is not left attached to the
        // activity.
        dialog.dismiss()
        fragment.requireActivity().onBackPressed()
    }

    override fun onCancel() = Unit

    override fun onAction(dialog: GeneralBottomSheetDialog, type: BottomSheetType) = Unit

    override fun onPrimaryClick() = Unit

    override fun onSecondaryClick() = Unit

    override fun onDismissed() = Unit
}
