/*
 * Bottom-sheet listener for the bike-not-available dialog; it only closes the sheet on its action
 * button, and every other callback does nothing.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog

class QrCodeScanFragmentShowBikeNotAvailableDialogBikeNotAvailableDialogClosure : GeneralBottomSheetDialog.Listener {

	override fun onDismissed() {}

	override fun onShown(generalBottomSheetDialog: GeneralBottomSheetDialog) {
	}

	override fun onCancelled() {}

	override fun onActionClicked(
		generalBottomSheetDialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType
	) {
		// bottomSheetType is ignored, so every action type closes the sheet alike.
		generalBottomSheetDialog.dismiss()
	}

	override fun onSecondaryClicked() {}

	override fun onTertiaryClicked() {}

	override fun onExtraAction() {}
}
