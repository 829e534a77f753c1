/*
 * Returns the activity's viewModelStore on each call, reading the property at call time rather
 * than at construction.
 */
package app.talvelor.bike.ui.rentaloffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RentalOfflineActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
