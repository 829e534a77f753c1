package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.ui.ltr.interfaces.LtrLimitingFlowListener

/**
 * Only acceptance of the limiting flow does anything; the other callbacks are intentionally empty.
 */
class LtrBookingFragmentInitObserversClosure8x1x1(val fragment: LtrBookingFragment) : LtrLimitingFlowListener {

        override fun onFlowAccepted() {
            val fragmentManager = fragment.requireActivity().supportFragmentManager
            val onboardingFragment = fragmentManager.findFragmentByTag(FragmentConstants.LTR_ONBOARDING_LANDING_FRAGMENT)

            // landing screen already present: reset it and pop the entries on top of it
            if (onboardingFragment != null && onboardingFragment is LtrOnboardingLandingFragment) {
                onboardingFragment.viewModel().reset()
                // The count is read once before the loop and each pop is asynchronous, so entries
                // are checked by their index, from the top down to the landing entry, before any
                // pop takes effect.
                for (i in fragmentManager.backStackEntryCount - 1 downTo 0) {
                    if (fragmentManager.getBackStackEntryAt(i).name != FragmentConstants.LTR_ONBOARDING_LANDING_FRAGMENT) {
                        fragmentManager.popBackStack()
                    } else {
                        break
                    }
                }
            } else {
                // No landing screen exists, so every back stack entry is popped before a new
                // landing fragment is loaded.
                for (i in 0 until fragmentManager.backStackEntryCount) {
                    fragmentManager.popBackStack()
                }

                // The host activity must be a LeaseBaseActivity, or the cast throws.
                val landingFragment = LtrOnboardingLandingFragment()
                (fragment.requireActivity() as LeaseBaseActivity).loadFragment(
                    landingFragment,
                    FragmentConstants.LTR_ONBOARDING_LANDING_FRAGMENT,
                    true
                )
            }
        }

        override fun onFlowRejected() {

        }

        override fun onFlowSkipped() {

        }

        override fun onFlowFailed() {

        }

        override fun dismiss() {

        }
    }
