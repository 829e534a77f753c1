/*
 * Returns the activity's ViewModelStore when invoked, so the store can be handed over as a
 * function.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CricketPredictionActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
