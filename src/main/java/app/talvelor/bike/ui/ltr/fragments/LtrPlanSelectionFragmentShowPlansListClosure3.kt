package app.talvelor.bike.ui.ltr.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Scrolls the plan list to the default plan once it is drawn; with three or more plans after it,
 * the default one is brought to the start so the ones after it stay in view.
 */
internal class LtrPlanSelectionFragmentShowPlansListClosure3(
    private val fragment: LtrPlanSelectionFragment,
    private val shouldEnableEndGesture: AtomicReference<Boolean?>,
    private val defaultSelectedIndex: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        withContext(Dispatchers.Main) {
            val position = defaultSelectedIndex.get() ?: 0
            val layoutManager = fragment.binding.plansList.layoutManager as? LinearLayoutManager
            if (shouldEnableEndGesture.get() == true) {
                layoutManager?.scrollToPositionWithOffset(position, 0)
            } else {
                fragment.binding.plansList.scrollToPosition(position)
            }
            fragment.onPlanSelected(position)
        }
    }
}
