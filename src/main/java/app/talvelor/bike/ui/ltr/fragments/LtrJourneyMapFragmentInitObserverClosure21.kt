/*
 * Ignores the observed value and calls refreshState on the host, which the cast requires to be
 * LtrBaseActivity.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.ui.ltr.LtrBaseActivity

internal class LtrJourneyMapFragmentInitObserverClosure21(private val fragment: LtrJourneyMapFragment) :
    Function1<Boolean?, Unit> {
    override fun invoke(isLongPressMode: Boolean?) {
        (fragment.requireActivity() as LtrBaseActivity).refreshState()
    }
}
