/*
 * Observer body for the plans model. It stores the model on the fragment and shows or hides the
 * switch-pack nudge. Then it either switches the list to the no-plans state, or fills the adapter
 * and selects the default plan. The default index is held in an AtomicReference that is handed to
 * the coroutine launched in lifecycleScope. A layout-change listener is attached to the list after
 * the adapter has been filled.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.wynn.planSelection.WynnPlansModel
import app.talvelor.bike.util.Util
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

class WynnPlanSelectionFragmentInitObserversClosure3(
    private val fragment: WynnPlanSelectionFragment
) : (WynnPlansModel?) -> Unit {
    override fun invoke(m: WynnPlansModel?) {
        fragment.apply {
            plansModel = m
            // The nudge text is rendered from HTML; a null model or a null nudge hides the layout
            // instead.
            m?.switchPackNudge?.let {
                binding?.tvSwitchPackNudge?.text = Util.fromHtml(it)
                binding?.switchPackNudgeLayout?.visibility = View.VISIBLE
            } ?: run {
                binding?.switchPackNudgeLayout?.visibility = View.GONE
            }
            binding?.tvPlanHeader?.text = plansModel?.planHeader
            // A null list fails this check because null == true is false, so it takes the loaded
            // branch with nothing to add to the adapter.
            if (plansModel?.planDurationList?.isEmpty() == true) {
                binding?.tvNoPlans?.text = plansModel?.message ?: "No plans available"
                updatePlansListState(WynnPlanSelectionFragment.PlansListUiState.NO_PLANS)
            } else {
                updatePlansListState(WynnPlanSelectionFragment.PlansListUiState.PLANS_LOADED)
                // Index of the default plan, shared with the show-plans coroutine
                val position = AtomicReference<Int?>(0)
                if (plansModel?.planDurationList != null) {
                    // If several entries share the default id, the last one wins; if none matches,
                    // the index stays 0.
                    for (i in plansModel?.planDurationList!!.indices) {
                        val duration = plansModel?.planDurationList!![i]
                        if (duration?.planId == plansModel?.planDefaultSelectId) {
                            position.set(i)
                        }
                    }
                }
                // True when at least three plans follow the default one. With 6 plans and the
                // default at index 2, 6 - 1 - 2 = 3 gives true; a null list yields 1, so false.
                isFirstLoad = (plansModel?.planDurationList?.size?.minus(1)?.minus(position.get() ?: 0) ?: 1) >= 3
                plansAdapter.selectedPosition = position.get() ?: 0
                plansAdapter.label = customPlan?.title ?: ""
                plansModel?.planDurationList?.let {
                    // The adapter list is replaced rather than appended to, and null entries are
                    // dropped before the full refresh.
                    plansAdapter.plans.clear()
                    plansAdapter.plans.addAll(it.filterNotNull())
                    plansAdapter.notifyDataSetChanged()
                }

                lifecycleScope.launch(
                    block = WynnPlanSelectionFragmentShowPlansListClosure3(
                        this@WynnPlanSelectionFragmentInitObserversClosure3.fragment,
                        position
                    )
                )

                binding?.plansListView?.addOnLayoutChangeListener(
                    WynnPlanSelectionFragmentShowPlansListInlinedDoOnNextLayoutClosure(this@WynnPlanSelectionFragmentInitObserversClosure3.fragment)
                )

            }
        }
    }
}
