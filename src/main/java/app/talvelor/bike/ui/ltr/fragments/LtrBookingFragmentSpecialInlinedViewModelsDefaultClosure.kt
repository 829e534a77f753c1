/*
 * Supplies the given fragment as the owner for view model lookup.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) :
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
