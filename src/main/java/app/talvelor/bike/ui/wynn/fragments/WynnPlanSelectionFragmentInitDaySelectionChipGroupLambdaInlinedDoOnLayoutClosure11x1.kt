/*
 * One-shot layout listener that stores a chip's measured width in a shared reference for other
 * code to read.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import com.google.android.material.chip.Chip
import java.util.concurrent.atomic.AtomicReference

// Chip width listener class
class WynnPlanSelectionFragmentInitDaySelectionChipGroupLambdaInlinedDoOnLayoutClosure11x1(
    private val chipWidthRef: AtomicReference<Int?>,
    private val chip: Chip
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Because the listener removes itself first, the width is stored on the first layout pass
        // only.
        view.removeOnLayoutChangeListener(this)
        chipWidthRef.set(chip.measuredWidth)
    }
}
