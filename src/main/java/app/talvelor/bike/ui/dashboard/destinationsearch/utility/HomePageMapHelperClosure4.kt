/*
 * Packs a HomePageMapHelper, an AppResourceConfig, a width and a height into an object that can be
 * called as a suspending function of a CoroutineScope, for example as a coroutine block.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.models.appConfig.AppResourceConfig
import kotlinx.coroutines.CoroutineScope

internal class HomePageMapHelperClosure4(
    private val helper: HomePageMapHelper,
    private val appResourceConfig: AppResourceConfig,
    private val width: Int,
    private val height: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The catch swaps any exception raised in the try for a new NullPointerException, so invoke
     * never returns normally.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            throw NullPointerException()
        } catch (exception: Exception) {
            throw NullPointerException()
        }
    }
}
