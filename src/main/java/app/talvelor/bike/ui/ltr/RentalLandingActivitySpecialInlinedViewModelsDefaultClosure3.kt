/*
 * Yields view model creation extras, taking the producer's result when a producer is given and
 * otherwise the activity's default extras.
 */
package app.talvelor.bike.ui.ltr

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RentalLandingActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (()->CreationExtras)?,private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =  extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
