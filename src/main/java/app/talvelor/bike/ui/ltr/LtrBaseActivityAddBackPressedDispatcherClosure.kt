/*
 * Handles back presses for the rental activity with a callback that is registered enabled and
 * decides on each press whether to finish, switch bottom tab, or hand the press on. When the
 * journey map fragment holds a nearby-bikes child, the back-stack entry below the top picks which
 * tab to reopen, and the view model's bottom item is set to match. In the remaining cases the
 * callback disables itself, replays the press through the dispatcher so the next handler or the
 * default runs, then re-enables itself.
 */
package app.talvelor.bike.ui.ltr

import androidx.activity.OnBackPressedCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment
import app.talvelor.bike.ui.ltr.fragments.NearByBikesFragment
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment
import app.talvelor.design.bottomNavigation.BottomNavItem

class LtrBaseActivityAddBackPressedDispatcherClosure(
    private val activity: LtrBaseActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        with(activity) {
            // A visible KYC sheet ends the activity outright rather than being dismissed.
            if (kycBottomSheet().isVisible) {
                finish()
                return
            }

            supportFragmentManager.findFragmentByTag(LtrJourneyMapFragment::class.java.name)?.let { f ->
                (f as LtrJourneyMapFragment).childFragmentManager.findFragmentByTag(NearByBikesFragment::class.java.name)
                    ?.let {
                        // While the swap status is SWAP_GRANTED or PAY_SWAP, back finishes the
                        // activity instead of navigating between tabs.
                        if (journeyViewModel().swapStatus != LtrJourneyViewModel.SwapStatus.SWAP_GRANTED && journeyViewModel().swapStatus != LtrJourneyViewModel.SwapStatus.PAY_SWAP) {
                            if (supportFragmentManager.backStackEntryCount >= 2) {
                                // Index count - 2 is the entry just under the current top; for
                                // example, with 3 entries it reads index 1.
                                val name =
                                    supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).name
                                if (name == YuluMoneyDetailsFragment::class.java.name) {
                                    journeyViewModel().setBottomNavItem(BottomNavItem.YuluMoney)
                                    openMoney()
                                } else if (name == FirstCategoryListFragment::class.java.name) {
                                    journeyViewModel().setBottomNavItem(BottomNavItem.GetHelp)
                                    openHelp()
                                } else if (name == BottomNavMenuFragment::class.java.name) {
                                    journeyViewModel().setBottomNavItem(BottomNavItem.Profile)
                                    openProfile()
                                } else if (name == LtrJourneyMapFragment::class.java.name) {
                                    journeyViewModel().setBottomNavItem(BottomNavItem.Home)
                                    navigateToBottomTab(6)
                                } else {
                                    // Disabling first stops the replayed press from calling this
                                    // handler again and recursing; re-enabling keeps it active for
                                    // the next press.
                                    this@LtrBaseActivityAddBackPressedDispatcherClosure.isEnabled = false
                                    onBackPressedDispatcher.onBackPressed()
                                    this@LtrBaseActivityAddBackPressedDispatcherClosure.isEnabled = true
                                }
                            } else {
                                // With fewer than two back-stack entries, back on the home tab
                                // exits, and on any other tab it returns to home.
                                if (currentBottomNav.itemId == "action_home") {
                                    finish()
                                } else {
                                    journeyViewModel().setBottomNavItem(BottomNavItem.Home)
                                    navigateToBottomTab(8)
                                }
                            }
                        } else {
                            finish()
                        }
                        return
                    }
            }
            // Reached when the map fragment or its nearby-bikes child is absent, so the press goes
            // to the other handlers or the default behaviour.
            this@LtrBaseActivityAddBackPressedDispatcherClosure.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            this@LtrBaseActivityAddBackPressedDispatcherClosure.isEnabled = true
        }
    }
}
