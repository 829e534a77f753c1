/*
 * Returns the activity's ViewModelStore, so view models held there share the activity's lifetime.
 */
package app.talvelor.bike.ui.wynn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WynnTokenActivitySpecialInlinedViewModelsDefaultClosure2(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
