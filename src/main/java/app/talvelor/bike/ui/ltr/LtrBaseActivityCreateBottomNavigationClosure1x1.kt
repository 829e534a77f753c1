/*
 * Draws the rental activity's bottom navigation bar inside a ComposeView. Each composition
 * collects the view model's bottom-nav state into the activity's currentBottomNav, which selects
 * the highlighted item and is also read by the click handling below and by the back-press
 * callback. Home-page asset flags decide whether the earn button is switched on, through a stored
 * registration pref, and whether the menu dot shows. A click logs an event, opens the matching
 * screen and updates the view model, so the bar recomposes with the new selection.
 */
package app.talvelor.bike.ui.ltr

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment
import app.talvelor.bike.ui.stories.StoriesActivity
import app.talvelor.design.bottomNavigation.BottomNavItem
import unnamed.YuluBottomNavBar

class LtrBaseActivityCreateBottomNavigationClosure1x1(
    private val view: ComposeView,
    private val activity: LtrBaseActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        with(activity) {
            currentBottomNav = journeyViewModel().bottomNavState.collectAsStateWithLifecycle().value

            // Missing home-page assets count as false for both flags.
            val showOndcNavbar = homePageAssets?.showOndcNavbar ?: false
            val showMenuDot = homePageAssets?.showMenuDot ?: false

            // Only a true value is written here, so a later false asset does not clear the stored
            // flag in this code.
            if (showOndcNavbar) {
                CommonUtils.putBooleanPref(
                    localStorage!!.regPrefs,
                    "SHOW_EARN_WITH_YULU_ICON",
                    true
                )
            }

            // The earn button follows the stored pref rather than showOndcNavbar directly, and the
            // !! throws if localStorage or its registration prefs are null.
            YuluBottomNavBar(
                modifier = Modifier.fillMaxWidth(),
                selectedNavItem = currentBottomNav,
                showEarnWithYuluButton = localStorage?.regPrefs?.getBoolean(
                    "SHOW_EARN_WITH_YULU_ICON",
                    false
                )!!, showMeuDot = showMenuDot,
                onNavItemClick = { item ->
                    when (item.itemId) {
                        "action_support" -> {
                            logPlainEvent("RENTALS_SUPPORT_CTA-BTN")
                            openHelp()
                            journeyViewModel().setBottomNavItem(BottomNavItem.GetHelp)
                        }
                        "action_profile" -> {
                            logPlainEvent("RENTALS_MENU_CTA-BTN")
                            openProfile()
                            journeyViewModel().setBottomNavItem(BottomNavItem.Profile)
                        }
                        "action_earn" -> {
                            logPlainEvent("RENTALS_MONEY_CTA-BTN")
                            // The earn item opens the stories flow at the ONDC onboarding touch
                            // point and leaves the selected nav item unchanged.
                            val intent = StoriesActivity.Companion.newIntent(
                                this@with,
                                StoryTouchPoint.TYPE_ONDC_ONBOARDING, false
                            )
                            activityResultLauncher.launch(intent, null)
                        }
                        "action_home" -> {
                            logPlainEvent("RENTALS_Home_CTA-BTN")
                            // Tapping home while already on home restarts into
                            // MapWithJourneyActivity with a scene transition and finishes this
                            // activity if the journey map fragment is present; otherwise tab 2 is
                            // opened.
                            if (currentBottomNav.itemId == "action_home") {
                                supportFragmentManager.findFragmentByTag(LtrJourneyMapFragment::class.java.name)
                                    ?.let {
                                        startActivity(
                                            Intent(
                                                this@with,
                                                MapWithJourneyActivity::class.java
                                            ), ActivityOptionsCompat.makeSceneTransitionAnimation(this@with).toBundle()
                                        )
                                        finish()
                                    } ?: navigateToBottomTab(2)
                            } else {
                                navigateToBottomTab(6)
                            }
                            // Set after navigating so the highlighted item matches the screen just
                            // chosen.
                            journeyViewModel().setBottomNavItem(BottomNavItem.Home)
                        }
                        "action_money" -> {
                            logPlainEvent("RENTALS_MONEY_CTA-BTN")
                            openMoney()
                            journeyViewModel().setBottomNavItem(BottomNavItem.YuluMoney)
                        }
                    }
                })
        }
    }
}
