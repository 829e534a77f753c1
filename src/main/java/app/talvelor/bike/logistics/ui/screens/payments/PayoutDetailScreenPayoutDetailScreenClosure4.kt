/*
 * Acts as a restart callback that calls PayoutDetailScreen again with the same navigation
 * controller, view models and default mask. It passes on the composer it receives, and the changed
 * flags with the lowest bit set, run through RecomposeScopeImplKt.a. Its own Int argument is
 * ignored.
 */
package app.talvelor.bike.logistics.ui.screens.payments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

internal class PayoutDetailScreenPayoutDetailScreenClosure4(
    private val navController: NavController,
    private val logisticsSharedViewModel: LogisticsSharedViewModel,
    private val viewModel: PayoutDetailViewModel,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        PayoutDetailScreen(
            navController,
            logisticsSharedViewModel,
            viewModel,
            composer,
            RecomposeScopeImplKt.a(changed or 1),
            defaultMask
        )
    }
}
