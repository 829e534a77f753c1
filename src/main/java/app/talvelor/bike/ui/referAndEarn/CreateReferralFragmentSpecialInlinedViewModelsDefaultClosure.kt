/*
 * Returns the wrapped fragment unchanged, so the fragment serves as its own view model owner.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.fragment.app.Fragment

class CreateReferralFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
