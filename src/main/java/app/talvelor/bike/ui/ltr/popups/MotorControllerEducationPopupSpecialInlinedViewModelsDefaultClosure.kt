/*
 * Always returns the same fragment it was constructed with.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.fragment.app.Fragment

class MotorControllerEducationPopupSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
