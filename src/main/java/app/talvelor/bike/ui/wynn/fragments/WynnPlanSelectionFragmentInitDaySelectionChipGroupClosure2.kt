/*
 * Scrolls the chip row to the selected chip after a delay.
 */
package app.talvelor.bike.ui.wynn.fragments

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Scroll to selected chip
internal class WynnPlanSelectionFragmentInitDaySelectionChipGroupClosure2(
    private val fragment: WynnPlanSelectionFragment,
    private val chipWidth: AtomicReference<Int?>,
    private val selectedChipId: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        // Chip ids are treated as 1-based, so id 3 with a width of 200 scrolls by 400 px. Both
        // references must hold values when the 300 ms delay ends.
        fragment.binding?.chipScrollView?.smoothScrollBy((selectedChipId.get()!! - 1) * chipWidth.get()!!, 0)
    }
}
