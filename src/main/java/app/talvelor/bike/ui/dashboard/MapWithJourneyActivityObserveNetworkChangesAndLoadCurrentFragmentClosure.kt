/*
 * Collects the activity's connection-state flow while the activity is resumed and switches screens
 * on each emission. A true value removes any NoInternetDialogFragment found under its class-name
 * tag and then brings back the HomePageFragment. It reuses an existing one and calls
 * onNetworkRestored on it, or else creates a new one. A false value adds the no-internet screen
 * through loadNoInternetFragment, but only when none is present.
 */
package app.talvelor.bike.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.talvelor.bike.dialogs.noInternet.NoInternetDialogFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapWithJourneyActivityObserveNetworkChangesAndLoadCurrentFragmentClosure(private val activity: MapWithJourneyActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collection whenever the activity leaves RESUMED and starts
        // it again on each return, so the flow is collected afresh after every resume.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.connectivityObserver.connectionState.collect { isAvailable ->
                withContext(Dispatchers.Main) {
                    if (isAvailable) {
                        var fragment: Fragment? =
                            activity.supportFragmentManager.findFragmentByTag(
                                NoInternetDialogFragment::class.java.name
                            )
                        // The type check keeps the code from removing some other fragment
                        // registered under the same tag.
                        if (fragment != null && fragment is NoInternetDialogFragment) {
                            val fragmentTransaction: FragmentTransaction =
                                activity.supportFragmentManager.beginTransaction()
                            fragmentTransaction.remove(fragment)
                            // commit() is asynchronous, so the removal may still be pending when
                            // the home fragment is looked up below.
                            fragmentTransaction.commit()
                        }

                        fragment =
                            activity.supportFragmentManager.findFragmentByTag(HomePageFragment::class.java.name)
                        if (fragment != null) {
                            activity.showFragment(fragment)
                            (fragment as HomePageFragment).onNetworkRestored()
                        } else {
                            activity.showFragment(HomePageFragment())
                        }
                    } else {
                        // A false emission shows the no-internet screen unless one is already
                        // shown under its class-name tag.
                        activity.supportFragmentManager.executePendingTransactions()
                        // Pending transactions were just executed, so a no-internet fragment added
                        // by an earlier commit is found here and not added a second time.
                        if (activity.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment::class.java.name) == null) {
                            MapWithJourneyActivity.loadNoInternetFragment(activity)
                        }
                    }
                }
            }
        }
    }
}
