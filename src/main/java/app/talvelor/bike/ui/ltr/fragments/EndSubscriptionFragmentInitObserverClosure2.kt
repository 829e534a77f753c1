/*
 * Maps a loading flag to the host activity's progress indicator, showing it on true and hiding it
 * on false; the host activity must be an LtrBaseActivity or the cast throws.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.LtrBaseActivity

internal class EndSubscriptionFragmentInitObserverClosure2(
    private val fragment: EndSubscriptionFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            (fragment.requireActivity() as LtrBaseActivity).showProgress()
        } else {
            (fragment.requireActivity() as LtrBaseActivity).hideProgress()
        }
    }
}
