/*
 * Reacts to the limiting-flow bottom sheet for a plan selection fragment. When the limit is
 * reached, it returns the user to the onboarding landing screen. If a landing fragment is already
 * registered under the plan selection tag, it resets that fragment and pops back to it. Otherwise
 * it empties the back stack and adds a new one. The other four callbacks do nothing.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment
import app.talvelor.bike.ui.ltr.interfaces.LtrLimitingFlowListener

class LimitingFlowListener(
    private val fragment: WynnPlanSelectionFragment
) : LtrLimitingFlowListener {
    override fun onLimitReached() {
        // The lookup uses the plan selection tag, and the else branch registers the new landing
        // fragment under that same tag, so a later call finds it here.
        val wynnPlanSelectionFragment = fragment
            .requireActivity()
            .supportFragmentManager
            .findFragmentByTag(FragmentConstants.wynnPlanSelectionFragmentName)

        if (wynnPlanSelectionFragment != null && wynnPlanSelectionFragment is LtrOnboardingLandingFragment) {
            // Landing fragment is already there: reset its state and go back to it
            wynnPlanSelectionFragment.viewModel.clearState()
            fragment.requireActivity().onBackPressed()
        } else {
            // Otherwise clear the back stack and open the landing fragment
            for (i in 0
            until fragment.requireActivity().supportFragmentManager.backStackEntryCount) {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }
            val landingFragment = LtrOnboardingLandingFragment.newInstance()
            (fragment.requireActivity() as LeaseBaseActivity).addFragmentOnUiThread(
                landingFragment,
                FragmentConstants.wynnPlanSelectionFragmentName,
                true
            )
        }
    }

    override fun onLimitWarningShown() {
    }

    override fun onLimitAccepted() {
    }

    override fun onLimitDeclined() {
    }

    override fun dismiss() {
    }

}
