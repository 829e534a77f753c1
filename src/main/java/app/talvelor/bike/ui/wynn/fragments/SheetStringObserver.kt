/*
 * Shows each non-null BLE toast message as an untagged toast, after hiding the sheet's progress
 * layout.
 */
package app.talvelor.bike.ui.wynn.fragments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SheetStringObserver(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(message: String?) {
        message?.let {
            WynnMenuBottomSheet.hideProgressLayout(sheet)
            WynnMenuBottomSheet.showToast(sheet, message, false)
            // Resetting toastMessage to null keeps the same message from being shown again on
            // resubscription.
            sheet.bleHelper?.toastMessage?.postValue(null)
        }
    }
}
