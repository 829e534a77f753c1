package app.talvelor.bike.ui.wynn.fragments

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class WynnPlanSelectionFragmentShowPlansListClosure3(
    private val fragment: WynnPlanSelectionFragment,
    private val defaultSelectedIndex: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On the first load (and not when extending a lease) run the first UI step after a short pause.
        if (!fragment.isForExtendLease && fragment.isFirstLoad) {
            delay(500)
            withContext(Dispatchers.Main, WynnPlanSelectionFragmentShowPlansListClosure3x1(fragment))
            // Cleared only after the first step is dispatched, so later loads skip both 500 ms
            // waits.
            fragment.isFirstLoad = false
            delay(500)
        }
        // Every load waits at least 100 ms; a first load waits 1100 ms in total before the second
        // step.
        delay(100)

        // Runs on Main because it touches the UI; it receives the shared selected index, which may
        // hold null.
        withContext(Dispatchers.Main, WynnPlanSelectionFragmentShowPlansListClosure3x2(fragment, defaultSelectedIndex))
    }
}
