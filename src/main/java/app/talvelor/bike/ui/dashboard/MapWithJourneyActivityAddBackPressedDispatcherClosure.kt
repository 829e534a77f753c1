/*
 * Handles the back button for the journey activity. While the back stack holds more than one
 * entry, it pops one entry and then sets the bottom bar's selected item to match the fragment now
 * in the root container. Otherwise it finishes the activity. The callback is built enabled, so it
 * takes each back press for as long as it stays enabled.
 */
package app.talvelor.bike.ui.dashboard

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment
import app.talvelor.design.bottomNavigation.BottomNavItem
import timber.log.Timber

class MapWithJourneyActivityAddBackPressedDispatcherClosure(private val activity: MapWithJourneyActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
            // Only logs every attached fragment's class name, for debugging; nothing is changed.
            for (fragment: Fragment in activity.supportFragmentManager.fragments)
                Timber.d("Fragment =>  ${fragment.javaClass.name}")

            // The base entry is never popped here: with a count of 2, one pop leaves 1, and the
            // next back press finishes the activity.
            if (activity.supportFragmentManager.backStackEntryCount > 1) {
                activity.supportFragmentManager.popBackStackImmediate()
                // popBackStackImmediate completes the pop before returning, so this lookup returns
                // the fragment now shown and the nav item chosen here matches it.
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.rootContainer)
                val tag = fragment?.tag
                // Tags are compared with fragment class names, so a fragment added under any other
                // tag, or with none, leaves the selection unchanged; the ride fragment maps to
                // Home too.
                when {
                    tag == HomePageFragment::class.java.name -> {
                        activity.viewModel.selectNavItem(BottomNavItem.Home)
                    }
                    tag == YuluMoneyDetailsFragment::class.java.name -> {
                        activity.viewModel.selectNavItem(BottomNavItem.YuluMoney)
                    }
                    tag == FirstCategoryListFragment::class.java.name -> {
                        activity.viewModel.selectNavItem(BottomNavItem.GetHelp)
                    }
                    tag == BottomNavMenuFragment::class.java.name -> {
                        activity.viewModel.selectNavItem(BottomNavItem.Profile)
                    }
                    tag == MapWithRideFragment::class.java.name -> {
                        activity.viewModel.selectNavItem(BottomNavItem.Home)
                    }
                }
            } else {
                activity.finish()
            }
    }
}
