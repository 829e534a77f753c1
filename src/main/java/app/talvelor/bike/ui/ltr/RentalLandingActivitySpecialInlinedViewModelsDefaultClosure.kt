/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * anew on every call.
 */
package app.talvelor.bike.ui.ltr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RentalLandingActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
