/*
 * Produces the CreationExtras used when a ViewModel is created, preferring a supplied producer
 * over the activity's defaults.
 */
package app.talvelor.bike.ui.kyc

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class KycActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    /**
     * The activity's defaults are used when the producer is null or when it returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
