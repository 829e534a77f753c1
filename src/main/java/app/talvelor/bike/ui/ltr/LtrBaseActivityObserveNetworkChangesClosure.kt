/*
 * Shows or removes the no-internet dialog as connectivity changes. While the activity is resumed,
 * it collects the connectivity observer's connection flow. repeatOnLifecycle cancels that
 * collection when the activity drops below RESUMED and restarts it when the activity resumes
 * again. Each emission switches to the main dispatcher before it touches the fragment manager.
 * Both branches find the dialog by using its class name as the fragment tag.
 */
package app.talvelor.bike.ui.ltr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.noInternet.NoInternetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LtrBaseActivityObserveNetworkChangesClosure(private val activity: LtrBaseActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.connectivityObserver.connectionState.collect { isConnected ->
                withContext(Dispatchers.Main) {
                    if (isConnected) {
                        // A connected emission removes the tagged fragment only when it really is
                        // a NoInternetDialogFragment. A null lookup result does nothing.
                        activity.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment::class.java.name)
                            .let { fragment ->
                                if (fragment is NoInternetDialogFragment) {
                                    activity.supportFragmentManager.beginTransaction().apply {
                                        remove(fragment)
                                        commit()
                                    }
                                }
                            }
                    } else {
                        // A disconnected emission adds the dialog only if none is shown under the tag; retry
                        // passes 7 to the activity's retry handler.
                        activity.supportFragmentManager.executePendingTransactions()
                        // Pending transactions are flushed first, so that a dialog added but not
                        // yet executed is found by this lookup and two quick disconnected
                        // emissions do not add two dialogs.
                        if (activity.supportFragmentManager.findFragmentByTag(NoInternetDialogFragment::class.java.name) == null) {
                            NoInternetDialogFragment {
                                activity.handleRetry(7)
                            }.let { newFrag ->
                                activity.supportFragmentManager.beginTransaction().apply {
                                    add(R.id.rootContainer, newFrag, NoInternetDialogFragment::class.java.name)
                                    commit()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
