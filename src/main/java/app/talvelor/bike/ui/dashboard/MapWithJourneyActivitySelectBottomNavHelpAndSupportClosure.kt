/*
 * Switches the dashboard to help and support. It shows the first category list, asks the root map
 * view to re-apply window insets, then marks GetHelp as the selected item in the view model.
 */
package app.talvelor.bike.ui.dashboard

import android.view.View
import androidx.core.view.ViewCompat
import app.talvelor.bike.R
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.design.bottomNavigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope

internal class MapWithJourneyActivitySelectBottomNavHelpAndSupportClosure(
    private val activity: MapWithJourneyActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Opens help and support as the Help tab's click does (MapWithJourneyActivityCreateBottomNavigationClosure1x1).
        activity.showFragment(FirstCategoryListFragment())
        // The !! throws if rootMap is not in the activity's layout.
        ViewCompat.requestApplyInsets(activity.findViewById<View>(R.id.rootMap)!!)
        activity.viewModel.selectNavItem(BottomNavItem.GetHelp)
    }
}
