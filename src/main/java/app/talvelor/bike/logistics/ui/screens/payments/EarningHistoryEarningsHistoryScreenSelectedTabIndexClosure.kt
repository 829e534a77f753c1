/*
 * Creates the initial tab-selection state: a fresh MutableIntState at index 0.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object EarningHistoryEarningsHistoryScreenSelectedTabIndexClosure : Function0<MutableIntState> {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
