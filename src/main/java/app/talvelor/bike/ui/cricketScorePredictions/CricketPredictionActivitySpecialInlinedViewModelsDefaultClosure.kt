/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a factory-producing
 * function.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CricketPredictionActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
  () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
