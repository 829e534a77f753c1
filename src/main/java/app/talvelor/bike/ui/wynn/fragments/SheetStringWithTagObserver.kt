/*
 * Shows each non-null tagged BLE message through showToast with its flag set to true, after hiding
 * the progress layout.
 */
package app.talvelor.bike.ui.wynn.fragments

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SheetStringWithTagObserver(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(message: String?) {
        message?.let {
            WynnMenuBottomSheet.hideProgressLayout(sheet)
            WynnMenuBottomSheet.showToast(sheet, message, true)
            // Resetting taggedToastMessage to null consumes the message, so it is not delivered
            // twice.
            sheet.bleHelper?.taggedToastMessage?.postValue(null)
        }
    }
}
