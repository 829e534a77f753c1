package app.talvelor.bike.ui.wynn.fragments

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner
class AutoPaySetupFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment it was built with.
     */
    override fun invoke(): Fragment = thisViewModels
}
