/*
 * Tab-click handler that stores the clicked index in the shared state that the fetch and load-more
 * code read.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.MutableIntState

class EarningHistoryEarningsHistoryScreenClosure3x1x1x1(private val selectedTabIndex: MutableIntState) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        selectedTabIndex.intValue = index
    }
}
