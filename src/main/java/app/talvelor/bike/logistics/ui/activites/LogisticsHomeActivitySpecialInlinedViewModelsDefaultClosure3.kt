/*
 * Wraps an optional extras producer and an activity as a no-argument function that yields
 * ViewModel creation extras.
 */
package app.talvelor.bike.logistics.ui.activites

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LogisticsHomeActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisViewModels: ComponentActivity
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        // If the producer is null or returns null, the activity's default creation extras are used
        // instead.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
