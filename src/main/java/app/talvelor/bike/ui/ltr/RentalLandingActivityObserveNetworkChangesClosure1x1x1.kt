/*
 * Collects nullable Boolean connectivity values and shows or hides a no-internet overlay inside
 * the activity's rootContainer. Work moves to the main dispatcher because fragment transactions
 * must run on the main thread. The overlay is found by its class-name tag, so at most one copy is
 * added, and its retry action re-shows the rental landing fragment.
 */
package app.talvelor.bike.ui.ltr

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.noInternet.NoInternetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RentalLandingActivityObserveNetworkChangesClosure1x1x1(private val activity: RentalLandingActivity) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null emission throws here, before any fragment work happens.
        val isConnected = value!!
        withContext(Dispatchers.Main) {
            if (isConnected) {
                val transaction: FragmentTransaction
                val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment::class.java.name)
                if (fragment != null) {
                    if (fragment is NoInternetDialogFragment) {
                        transaction = activity.supportFragmentManager.beginTransaction()
                        // The overlay was added without a back-stack entry, so removing it
                        // directly leaves the back stack unchanged.
                        transaction.remove(fragment)
                        transaction.commit()
                    }
                }
            } else {
                // Flushes pending commits so a still-queued overlay add is visible to the tag
                // lookup, preventing a second copy on repeated disconnects.
                activity.supportFragmentManager.executePendingTransactions()
                if (activity.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment::class.java.name) == null) {
                    val noInternetDialogFragment: Fragment = NoInternetDialogFragment { activity.showRentalLandingFragment() }
                    val trans: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    // Added without addToBackStack, so it is not counted in backStackEntryCount by
                    // the activity's back handling.
                    trans.add(R.id.rootContainer, noInternetDialogFragment, NoInternetDialogFragment::class.java.name)
                    trans.commit()
                }
            }
        }
    }
}
