/*
 * Produces the CreationExtras used to create view models, preferring a caller-supplied producer
 * over the activity's defaults.
 */
package app.talvelor.bike.ui.rentaloffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RentalOfflineActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Only a null extrasProducer falls back to defaultViewModelCreationExtras; a supplied
        // producer's result is used as it is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
