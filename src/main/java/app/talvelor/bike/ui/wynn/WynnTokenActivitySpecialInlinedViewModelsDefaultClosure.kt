/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked.
 */
package app.talvelor.bike.ui.wynn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WynnTokenActivitySpecialInlinedViewModelsDefaultClosure(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
