/*
 * Reacts to the BLE helper's vehicle-not-near event. It hides the sheet's progress layout and
 * shows a NO_ZONE dialog with fixed unable-to-connect texts. The dialog is built once and kept in
 * sheet.bottomSheetDialog for reuse.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SheetBooleanObserver(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        // Any non-null value, true or false, shows the popup. Null is the cleared state posted at
        // the end and is ignored.
        value?.let {
            WynnMenuBottomSheet.hideProgressLayout(sheet)
            val generalBottomSheetDialog: GeneralBottomSheetDialog? = sheet.bottomSheetDialog
            // Only the first event builds the dialog, calls configure and allows cancel on outside
            // touch. Later events reset the three texts on the stored dialog and show it again.
            if (generalBottomSheetDialog == null) {
                val newDialog = GeneralBottomSheetDialog(
                    sheet.requireContext(),
                    BottomSheetType.NO_ZONE,
                    VehicleNotNearPopupListener(sheet)
                )
                newDialog.configure()
                newDialog.setMessage("Oops! Unable to connect")
                newDialog.setSubHeadingText("You\u2019re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available.")
                newDialog.setHeadingText("Got it")
                newDialog.allowCancelOnTouchOutside()
                newDialog.show()
                sheet.bottomSheetDialog = newDialog
            } else {
                generalBottomSheetDialog.setMessage("Oops! Unable to connect")
                generalBottomSheetDialog.setSubHeadingText("You\u2019re either too far away, or the bike is currently in use. Please move closer or wait for the bike to become available.")
                generalBottomSheetDialog.setHeadingText("Got it")
                val existingDialog: GeneralBottomSheetDialog? = sheet.bottomSheetDialog
                if (existingDialog != null) {
                    existingDialog.show()
                }
            }
            // Posting null consumes the event, so an observer that subscribes again does not get
            // the same value. LiveData applies the null later on the main thread.
            sheet.bleHelper?.vehicleNotNearEvent?.postValue(null)
        }
    }
}
