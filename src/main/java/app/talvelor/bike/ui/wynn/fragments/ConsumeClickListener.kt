/*
 * Click handler that passes the ctaAction and dueRequestId of the stored distance block to the
 * sheet's buyExtraKmsCallback.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ConsumeClickListener(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(view: View) {
        val function = sheet.buyExtraKmsCallback
        val kiloMeterConsume = sheet.kmConsume
        // Until MenuModelObserver has set kmConsume, the callback receives "" and 0.
        val ctaAction = kiloMeterConsume?.ctaAction ?: ""
        val consumeForDue = sheet.kmConsume
        function.invoke(ctaAction, consumeForDue?.dueRequestId ?: 0)
    }
}
