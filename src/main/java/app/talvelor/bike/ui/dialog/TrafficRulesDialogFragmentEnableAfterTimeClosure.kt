package app.talvelor.bike.ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrafficRulesDialogFragmentEnableAfterTimeClosure(private val fragment: TrafficRulesDialogFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Play duration of the "ltr" resource; it is not applied to the progress animation.
        var sec:Long = 0
        // Throws if animationResponse is null; when several "ltr" entries exist, the last one
        // wins.
        fragment.animationResponse!!.resourceDetails?.forEach {
            if(it.type == "ltr") {
                sec = it.resourcePlayDurationSecond.toLong()
            }
        }
        // View calls must run on the main thread; this closure itself is suspended on whatever
        // dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            // Zero duration with progress 100 fills the layout at once, so the listener set below
            // can enable accept immediately.
            fragment.binding?.fillProgressLayout?.setDuration(0L);
            fragment.binding?.fillProgressLayout?.setProgress(100);
            fragment.binding?.fillProgressLayout?.setProgressUpdateListener(EnableAcceptButtonListener(fragment))
        }
    }
}
