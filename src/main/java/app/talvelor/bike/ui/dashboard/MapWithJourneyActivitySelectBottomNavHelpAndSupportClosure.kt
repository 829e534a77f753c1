package app.talvelor.bike.ui.dashboard

import app.talvelor.design.bottomNavigation.BottomNavItem
import kotlinx.coroutines.CoroutineScope

internal class MapWithJourneyActivitySelectBottomNavHelpAndSupportClosure(
    private val activity: MapWithJourneyActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Selection goes through the view model rather than the view, so the bottom nav state
        // follows it.
        activity.viewModel.selectNavItem(BottomNavItem.GetHelp)
    }
}
