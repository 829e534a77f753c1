/*
 * Registers an observer on the view model's event LiveData that forwards each emitted pair to
 * analytics while the fragment's view is active.
 */
package app.talvelor.bike.ui.referAndEarn

import app.talvelor.bike.models.event.EventBody
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the analytics events emitted by the view model to the analytics tracker.
 */
class CreateReferralFragmentOnViewCreatedClosure2(
    private val fragment: CreateReferralFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // observe returns at once, so this coroutine ends after registering; LiveData drops
            // the observer when the view lifecycle is destroyed.
            viewModel.eventLiveData.observe(
                viewLifecycleOwner,
                CreateReferralFragmentSamAndroidxLifecycleObserverClosure0 { value: Any? ->
                    @Suppress("UNCHECKED_CAST")
                    val pair = value as Pair<String, EventBody>
                    analytics.trackEvent(pair.first, pair.second, true)
                }
            )
        }
    }
}
