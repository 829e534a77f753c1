/*
 * Returns the captured fragment on every call, giving the view-model lookup its owner.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import androidx.fragment.app.Fragment

class WynnRequestCancelFeedbackBottomSheetSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
