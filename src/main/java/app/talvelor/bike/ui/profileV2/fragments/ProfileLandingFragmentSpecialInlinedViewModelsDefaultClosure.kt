/*
 * Supplies the fragment given at construction each time it is invoked.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.fragment.app.Fragment

class ProfileLandingFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
