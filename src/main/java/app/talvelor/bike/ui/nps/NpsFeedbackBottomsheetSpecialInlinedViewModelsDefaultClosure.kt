/*
 * Hands back the captured fragment itself each time it is called, as a fragment producer.
 */
package app.talvelor.bike.ui.nps

import androidx.fragment.app.Fragment

class NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
