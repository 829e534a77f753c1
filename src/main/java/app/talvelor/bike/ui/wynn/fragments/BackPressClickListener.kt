/*
 * Click handler that runs the sheet's backPressCallback and then sends a system back press through
 * the host activity's dispatcher.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BackPressClickListener(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.backPressCallback.invoke()
        sheet.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
