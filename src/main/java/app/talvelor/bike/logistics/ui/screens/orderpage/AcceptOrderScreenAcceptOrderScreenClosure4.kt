package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.talvelor.bike.logistics.navigateToHome
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the order-details fetch has finished: with no order to offer, the stored order id is
 * cleared and the partner goes back to the home page.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure4(
    private val navController: NavController,
    private val viewModel: OndcHomePageViewModel,
    private val readyStateFetch: State<Boolean>,
    private val localStorage: Lazy<LocalStorage>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (readyStateFetch.value && viewModel.orderStateFlow.value == null) {
            localStorage.value.setLogisticsOrderId(0L)
            navigateToHome(navController)
        }
    }
}
