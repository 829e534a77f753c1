package app.talvelor.bike.ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrafficRulesDialogFragmentEnableAfterTimeClosure(private val fragment: TrafficRulesDialogFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Play duration of the "ltr" resource; it is applied to the progress animation.
        var sec:Long = 0
        // Stays 0 if animationResponse is null; when several "ltr" entries exist, the last one
        // wins.
        fragment.animationResponse?.resourceDetails?.forEach {
            if(it.type == "ltr") {
                sec = it.resourcePlayDurationSecond.toLong()
            }
        }
        // View calls must run on the main thread; this closure itself is suspended on whatever
        // dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            // The layout fills to 100 over the play duration, so the listener set below
            // enables accept after that time.
            fragment.binding?.fillProgressLayout?.setDuration(sec * 1000L);
            fragment.binding?.fillProgressLayout?.setProgress(100);
            fragment.binding?.fillProgressLayout?.setProgressUpdateListener(EnableAcceptButtonListener(fragment))
        }
    }
}
