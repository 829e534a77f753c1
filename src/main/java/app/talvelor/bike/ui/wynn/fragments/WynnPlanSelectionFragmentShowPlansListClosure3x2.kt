/*
 * Runs as a coroutine block that selects a plan in the fragment. The index is read from the shared
 * AtomicReference when the block runs, not when it is built, and 0 is used when that reference
 * holds null.
 */
package app.talvelor.bike.ui.wynn.fragments

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Select default plan.
 */
internal class WynnPlanSelectionFragmentShowPlansListClosure3x2(
    private val fragment: WynnPlanSelectionFragment,
    private val defaultSelectedIndex: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onPlanSelected(defaultSelectedIndex.get() ?: 0)
    }
}
