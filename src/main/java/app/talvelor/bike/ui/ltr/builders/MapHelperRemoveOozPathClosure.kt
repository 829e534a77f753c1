/*
 * A suspend lambda that asks the shared MapAnimator instance to remove its animator, switching to
 * Dispatchers.Main so the map call runs on the main thread whatever scope launches it.
 */
package app.talvelor.bike.ui.ltr.builders

import app.talvelor.bike.util.MapAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapHelperRemoveOozPathClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            MapAnimator.getInstance().removeAnimator()
        }
    }
}
