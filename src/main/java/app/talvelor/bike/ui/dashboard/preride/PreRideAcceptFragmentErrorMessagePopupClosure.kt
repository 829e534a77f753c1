package app.talvelor.bike.ui.dashboard.preride

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.retrofit.RequestBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreRideAcceptFragmentErrorMessagePopupClosure(
	private val fragment: PreRideAcceptFragment,
	private val message: String
) :
		() -> Unit {
	override fun invoke() {
		fragment.lifecycleScope.launch(Dispatchers.Main) {
			val viewModel = fragment.getViewModel() as PreRideAcceptViewModel
			// Re-checks the open journey before showing the error, since the unlock may have gone
			// through despite the failure.
			val request = RequestBuilder.buildHasOpenJourneyRequest(false)
			// Shows the error only if the ride did not get unlocked after all
			val callback: (Boolean) -> Unit = callback@{ data ->
				if (!fragment.isAdded) return@callback
				if (data) {
					fragment.setRideUnlocked(true)
				} else {
					fragment.dismissProgress()
					GeneralBottomSheetDialog(fragment.requireContext(),
						BottomSheetType.YULU_ONLY_HEADER.value,
						object : GeneralBottomSheetDialog.Listener {
							override fun onDismissed() {}

							override fun onShown(dialog: GeneralBottomSheetDialog) {
								dialog.dismiss()
								// Closes the sheet and leaves the screen as soon as it is shown,
								// so the user is sent back.
								fragment.requireActivity().onBackPressed()
							}

							override fun onSecondaryClicked() {}

							override fun onActionClicked(
								dialog: GeneralBottomSheetDialog,
								type: BottomSheetType
							) {
							}

							override fun onTertiaryClicked() {}

							override fun onCancelled() {}

							override fun onExtraAction() {}
						}).apply {
						configure()
						setMessage(message)
					}.show()
				}
			}
			// The status check runs on IO in a scope not tied to the fragment lifecycle; the
			// callback touches views, so it returns early once the fragment is no longer attached.
			CoroutineScope(Dispatchers.IO).launch(
				block = PreRideAcceptViewModelQuickRideStatusClosure(request, viewModel, callback)
			)
		}
	}
}
