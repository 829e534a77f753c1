/*
 * When invoked, returns the host activity's default ViewModel factory; the fragment must be
 * attached at that moment.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("KotlinFunctionalInterfaceSamConstructor")
class WynnMenuBottomSheetViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
