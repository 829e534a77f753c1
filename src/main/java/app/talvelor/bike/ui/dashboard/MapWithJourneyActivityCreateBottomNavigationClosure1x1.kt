/*
 * Draws the Compose bottom navigation bar for the journey activity and handles its taps. Each
 * composition collects the view model's selected item, copies it into the activity and reads the
 * home page assets to set the earn button and the menu dot. A tap logs an event, then swaps the
 * root container's fragment or starts an activity, and updates the view model's selection.
 * Changing that state recomposes the bar with the new item. The home tab waits for one
 * connectivity reading before it changes the back stack.
 */
package app.talvelor.bike.ui.dashboard

import android.view.View

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.stories.StoriesActivity
import app.talvelor.design.bottomNavigation.BottomNavItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.YuluBottomNavBar

internal class MapWithJourneyActivityCreateBottomNavigationClosure1x1(private val view: ComposeView, private val activity: MapWithJourneyActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val destinationSearchNavigationEvent =
            activity.viewModel.selectedNavItemState.collectAsStateWithLifecycle()

        activity.selectedNavItem = destinationSearchNavigationEvent.value

        // Null assets count as false for both flags.
        val showEarnWithYuluButton = (activity.homePageAssets?.showOndcNavbar) == true
        val showMeuDot = activity.homePageAssets?.showMenuDot == true

        // This code only ever sets the pref to true, so a later false flag does not hide a button
        // that was shown before.
        if (showEarnWithYuluButton) {
            CommonUtils.putBooleanPref(activity.localStorage.prefs, "SHOW_EARN_WITH_YULU_ICON", true)
        }

        YuluBottomNavBar(
            modifier = Modifier.fillMaxWidth(),
            selectedNavItem = activity.selectedNavItem,
            showEarnWithYuluButton = activity.localStorage.prefs.getBoolean("SHOW_EARN_WITH_YULU_ICON", false),
            showMeuDot = showMeuDot,
            onNavItemClick = {
                onNavItemClicked(it)

            },
        )
    }

    private fun onNavItemClicked(it: BottomNavItem) {
        // Items are matched by their id strings; an unmatched id does nothing.
        when (it.itemId) {
            "action_home" -> {
                activity.logEvent("HS_HOME_CTA-BTN")
                // Each click reads the connectivity state once and acts on it, so later
                // connectivity changes do not pop the back stack again.
                activity.lifecycleScope.launch {
                    activity.connectivityObserver.connectionState.first().let {
                        if (it) {
                            activity.run {
                                val fm = supportFragmentManager
                                // If the ride fragment is on screen, pop back to the home entry.
                                // If it exists but is not shown, pop back to its own entry
                                // (async). Otherwise pop back to home. Flag 0 keeps the named
                                // entry, and a match needs back-stack entry names equal to class
                                // names.
                                if (fm.findFragmentById(R.id.rootContainer)?.tag == MapWithRideFragment::class.java.name) {
                                    fm.popBackStackImmediate(HomePageFragment::class.java.name, 0)
                                } else if (fm.findFragmentByTag(MapWithRideFragment::class.java.name) != null) {
                                    fm.popBackStack(
                                        MapWithRideFragment::class.java.name, 0
                                    )
                                } else {
                                    fm.popBackStackImmediate(HomePageFragment::class.java.name, 0)
                                }
                            }
                        } else {
                            // When offline, the no-internet screen is shown and the back stack is
                            // left as it is.
                            MapWithJourneyActivity.loadNoInternetFragment(activity)
                        }
                    }
                }
                // Runs right away, before the coroutine reads connectivity, so Home is selected
                // even when offline.
                activity.viewModel.selectNavItem(BottomNavItem.Home)
            }
            "action_money" -> {
                activity.logEvent("HS_MONEY_CTA-BTN")
                activity.showYuluMoneyDetails(null)
                activity.viewModel.selectNavItem(BottomNavItem.YuluMoney)
            }
            "action_support" -> {
                activity.logEvent("HS_SUPPORT_CTA-BTN")
                try {
                    // A new fragment is created on each tap, unlike the profile case, which reuses
                    // an added one.
                    val firstCategoryListFragment = FirstCategoryListFragment()
                    activity.showFragment(firstCategoryListFragment)
                    // The !! throws if rootMap is missing; the catch below logs it and reports it
                    // to Crashlytics.
                    ViewCompat.requestApplyInsets(activity.findViewById<View>(R.id.rootMap)!!)

                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    Timber.e(ex)
                }
                // This is outside the try, so the item still switches when showing the fragment
                // failed.
                activity.viewModel.selectNavItem(BottomNavItem.GetHelp)
            }
            "action_profile" -> {
                activity.logEvent("HS_MENU_CTA-BTN")
                try {
                    // the menu already shown is kept (showFragment skips an added one) rather than stacked again
                    val bottomNavMenuFragment = activity.supportFragmentManager.findFragmentByTag(BottomNavMenuFragment::class.java.name) ?: BottomNavMenuFragment()
                    activity.showFragment(bottomNavMenuFragment)
                    ViewCompat.requestApplyInsets(activity.findViewById<View>(R.id.rootMap)!!)
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    Timber.e(ex)
                }
                activity.viewModel.selectNavItem(BottomNavItem.Profile)
            }
            "action_earn" -> {
                activity.logEvent("HS_EARN_CTA-BTN")
                val intent = StoriesActivity.createIntent(activity,StoryTouchPoint.TYPE_ONDC_ONBOARDING, isReturningDigitalKycFlow = false)
                // The earn tap leaves the selection unchanged, so the bar keeps its current item
                // while the stories screen opens.
                activity.activityResultLauncher.launch(intent, null)
            }
        }
    }


}
