/*
 * Scrolls the plans list smoothly as a coroutine block, using the plan count as the target
 * position. It does nothing while the model, its list or the binding is null.
 */
package app.talvelor.bike.ui.wynn.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Scroll to last plan within the list.
 */
internal class WynnPlanSelectionFragmentShowPlansListClosure3x1(
    private val fragment: WynnPlanSelectionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.plansModel?.planDurationList?.size?.let {
            fragment.binding?.plansRecyclerView?.smoothScrollToPosition(it)
        }
    }
}
