/*
 * Suspending block that collects the view model's home-model flow, passing each emission to a
 * collector that redraws the shared keys for the given bike.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.key_sharing.MyWynn
import kotlinx.coroutines.CoroutineScope

internal class MyWynnFragmentOnResumeClosure1x1(
    private val fragment: MyWynnFragment,
    private val myWynn: MyWynn
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.getHomeModel().collect(
            WynnHomeResponseCollector(fragment, myWynn)
        )
    }
}
