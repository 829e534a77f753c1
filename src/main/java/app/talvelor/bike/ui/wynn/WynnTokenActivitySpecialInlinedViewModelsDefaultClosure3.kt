/*
 * Supplies CreationExtras for creating a view model. It uses the given producer when there is one,
 * and the activity's default extras when the producer is null.
 */
package app.talvelor.bike.ui.wynn

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class WynnTokenActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
