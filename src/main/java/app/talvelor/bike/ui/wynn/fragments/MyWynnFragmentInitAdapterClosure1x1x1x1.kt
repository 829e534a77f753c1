package app.talvelor.bike.ui.wynn.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * It only returns, so launching it completes at once with no effect.
 */
internal class MyWynnFragmentInitAdapterClosure1x1x1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs nothing; only completes the coroutine.
    }
}
