/*
 * Produces CreationExtras for ViewModel creation, using the supplied producer's result and falling
 * back to the activity's defaults when the producer is absent or returns null.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CricketPredictionActivitySpecialInlinedViewModelsDefaultClosure3(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
