/*
 * Shows the limiting LTR info bottom sheet in the invoice fragment's child fragment manager, with
 * the nudge or alert response in its arguments. Of the listener callbacks, only the limit-reached
 * one has a body. If a fragment tagged with the LTR onboarding landing alias exists as an
 * LtrOnboardingLandingFragment, its flow is reset and the back stack is popped down to the landing
 * entry. Otherwise the whole back stack is popped and a new landing fragment is added through the
 * host LeaseBaseActivity.
 */
package app.talvelor.bike.ui.invoiceDetails

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment
import app.talvelor.bike.ui.ltr.interfaces.LtrLimitingFlowListener
import app.talvelor.bike.ui.ltr.popups.LimitingLTRInfoBottomSheet
import kotlinx.coroutines.CoroutineScope

class InvoiceDetailsFragmentCheckLimitingLTRClosure1x1x1x1(
    private val response: LtrNudgeAlertResponse,
    private val fragment: InvoiceDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bottomSheet = LimitingLTRInfoBottomSheet()

        bottomSheet.limitingFlowListener =
            object : LtrLimitingFlowListener {
                override fun onLimitWarningShown() {
                }

                override fun onLimitAccepted() {
                }

                override fun onLimitDeclined() {
                }

                override fun onLimitReached() {
                    val fragmentManager = fragment.requireActivity().supportFragmentManager

                    val existing =
                        fragmentManager.findFragmentByTag(FragmentConstants.ltrOnboardingLandingAliasName)

                    // The tag lookup gives null when no such fragment is attached, which also
                    // makes this false.
                    val isLastScreen =
                        existing is LtrOnboardingLandingFragment

                    if (isLastScreen) {
                        (existing as LtrOnboardingLandingFragment).viewModel.resetFlow()

                        // Pop every back stack entry above the landing screen
                        val count = fragmentManager.backStackEntryCount
                        // popBackStack is asynchronous, so each call is queued and the entries
                        // read by index keep their places during the loop. One pop is queued for
                        // every entry above the top entry named as the landing alias.
                        for (i in count - 1 downTo 0) {
                            val entryName =
                                fragmentManager.getBackStackEntryAt(i).name
                            // For example, entries A, landing, B, C give a count of 4. C and B
                            // each queue a pop, and index 1 stops the loop, so two pops are
                            // queued. With no entry of that name, one pop is queued per entry.
                            if (entryName != FragmentConstants.ltrOnboardingLandingAliasName) {
                                fragmentManager.popBackStack()
                            } else {
                                break
                            }
                        }
                    } else {
                        val count = fragmentManager.backStackEntryCount
                        // One pop is queued per entry, so an empty back stack pops nothing before
                        // the landing fragment is added.
                        for (i in 0 until count) {
                            fragmentManager.popBackStack()
                        }

                        // The host activity must be a LeaseBaseActivity, or this cast throws
                        // ClassCastException.
                        val activity = fragment.requireActivity() as LeaseBaseActivity
                        activity.addFragmentOnUiThread(
                            LtrOnboardingLandingFragment(),
                            FragmentConstants.ltrOnboardingLandingAliasName,
                            true
                        )
                    }
                }

                override fun dismiss() {
                }
            }

        bottomSheet.arguments = Bundle().apply {
            putParcelable(
                "LTR_NUDGE_OR_ALERT_RESPONSE",
                response
            )
        }

        bottomSheet.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.dialog_frament_theme
        )

        // showNow commits the transaction at once, using the bottom sheet's class name as the tag.
        bottomSheet.showNow(
            fragment.childFragmentManager,
            LimitingLTRInfoBottomSheet::class.java.name
        )
    }
}
