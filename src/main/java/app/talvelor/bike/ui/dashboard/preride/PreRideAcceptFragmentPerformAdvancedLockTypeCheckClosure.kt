/*
 * Reads bike health results from a callback-based flow built with the view model's bike number,
 * and picks the next step. A faulty bike stops the progress job and shows the fault on the main
 * thread. Any other result goes on to the ride-status unlock check on the IO dispatcher.
 */
package app.talvelor.bike.ui.dashboard.preride

import kotlinx.coroutines.flow.callbackFlow
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.models.BikeHealthResponse

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PreRideAcceptFragmentPerformAdvancedLockTypeCheckClosure(private val fragment: PreRideAcceptFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null bikeNumber is passed as an empty string, and the first argument is always empty
        // here.
        callbackFlow(PreRideAcceptViewModelSendGetStatusPacketAndCheckBikeFault2Closure2("", fragment.viewModel.bikeNumber ?: ""))
            .collect(object : FlowCollector<Pair<BikeHealthResponse?, String>> {
                override suspend fun emit(pairOfBikeHealthData: Pair<BikeHealthResponse?, String>) {
                    val response = pairOfBikeHealthData.first
                    // A missing health report does not block the ride; it takes the same path as a
                    // healthy bike.
                    if (response == null) {
                        fragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = PreRideAcceptFragmentCheckRideStatusUnlockedClosure(fragment)
                        )
                    } else {
                        Gson().toJson(response)
                        // Because the flag is compared with true, a null fault flag counts as not
                        // faulty.
                        if (response.isBikeFaulty == true) {
                            // The progress job is cancelled before the fault is shown, and the
                            // pair's string is handed to showBikeFault.
                            withContext(Dispatchers.Main) {
                                this@PreRideAcceptFragmentPerformAdvancedLockTypeCheckClosure.fragment.progressJob.cancel()
                                PreRideAcceptFragment.showBikeFault(
                                    this@PreRideAcceptFragmentPerformAdvancedLockTypeCheckClosure.fragment,
                                    pairOfBikeHealthData.second
                                )
                            }
                        } else {
                            fragment.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = PreRideAcceptFragmentCheckRideStatusUnlockedClosure(fragment)
                            )
                        }
                    }
                }
            })
    }
}
