/*
 * Returns the activity's defaultViewModelProviderFactory on each call, reading the property at
 * call time rather than at construction.
 */
package app.talvelor.bike.ui.rentaloffline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RentalOfflineActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
