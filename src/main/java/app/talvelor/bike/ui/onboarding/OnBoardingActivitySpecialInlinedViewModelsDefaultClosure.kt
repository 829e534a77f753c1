/*
 * Reads the factory from the activity each time it is invoked, not when constructed, so the lookup
 * waits until the call.
 */
package app.talvelor.bike.ui.onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModel factory. */
class OnBoardingActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
