/*
 * Wraps a ComponentActivity as a no-argument function that returns its ViewModelStore.
 */
package app.talvelor.bike.logistics.ui.activites

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LogisticsHomeActivitySpecialInlinedViewModelsDefaultClosure2(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {

    /**
     * The store is looked up on every call, not cached.
     */
    override operator fun invoke() = thisViewModels.viewModelStore
}
