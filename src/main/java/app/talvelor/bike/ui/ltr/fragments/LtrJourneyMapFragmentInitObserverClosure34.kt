/*
 * Reacts to an Int signal, whose value is ignored, by hiding the loader and asking whether to
 * unlock and continue a previous ride. The question appears in a reservation alert bottom sheet.
 * Only the action callback changes state; dismissing or cancelling the sheet leaves the journey as
 * it was.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

 internal class LtrJourneyMapFragmentInitObserverClosure34(private val fragment: LtrJourneyMapFragment) :
         (Int?) -> Unit {
     override fun invoke(t: Int?) {
         // The logged text is the same string shown as the sheet's message, followed by a fixed
         // tag.
         fragment.logMessage(SyncLogReceiver.LogLevel.OTHER, "${fragment.getString(R.string.scanning_ur_previous_ride)} 1090")
         fragment.showLoading(false)
         GeneralBottomSheetDialog(
                 context = fragment.requireContext(),
                 sheetType = BottomSheetType.RESERVATION_ALERT_DIALOG.value,
                 listener = object : GeneralBottomSheetDialog.Listener {
                     override fun onShown(dialog: GeneralBottomSheetDialog) {}
                     override fun onDismissed() {}
                     override fun onCancelled() {}
                     // This is the sole callback with an effect. It first clears any swap request
                     // to NOT_REQUESTED, then returns the journey flow to step 2.
                     override fun onActionClicked(
                             dialog: GeneralBottomSheetDialog,
                             type: BottomSheetType
                     ) {
                         fragment.viewModel.swapStatus = LtrJourneyViewModel.SwapStatus.NOT_REQUESTED
                         fragment.resetToStep(2)
                     }

                     override fun onSecondaryClicked() {}
                     override fun onTertiaryClicked() {}
                     override fun onExtraAction() {}
                 }).apply {
             // configure() runs before the texts are set, and show() is called only after all of
             // them are applied.
             configure()
             setMessage(fragment.getString(R.string.scanning_ur_previous_ride))
             setSubHeadingText(fragment.getString(R.string.wish_to_unlock_and_continue))
             // These are the button labels for the alert: a "no" option and a "yes, unlock"
             // option.
             setReservationAlertText(
                     fragment.getString(R.string.txt_no),
                     fragment.getString(R.string.yes_unlock)
             )
         }.show()
     }
 }
