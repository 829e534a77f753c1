/*
 * Returns the activity's own ViewModelStore, so view models kept there share the activity's store.
 */
package app.talvelor.bike.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MapWithJourneyActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
