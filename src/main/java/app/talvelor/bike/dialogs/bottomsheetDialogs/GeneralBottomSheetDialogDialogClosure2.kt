/*
 * Supplies the platform bottom-sheet dialog: each invoke builds a new BottomSheetDialog from the
 * wrapped dialog's context, styled with MyBottomSheetDialogTheme, so calls never share an
 * instance.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import app.talvelor.bike.R
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class GeneralBottomSheetDialogDialogClosure2(private val dialog: GeneralBottomSheetDialog) :
    () -> BottomSheetDialog {
    override fun invoke(): BottomSheetDialog {
        return BottomSheetDialog(dialog.context, R.style.MyBottomSheetDialogTheme)
    }
}
