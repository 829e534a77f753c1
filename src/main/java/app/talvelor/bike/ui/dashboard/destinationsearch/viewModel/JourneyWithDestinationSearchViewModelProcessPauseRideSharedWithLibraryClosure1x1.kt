/*
 * Runs the pause-ride sequence for a shared ride. It waits for the bike's BLE link, and sends a
 * server lock command if the link never comes. It then polls until the lock is confirmed or time
 * runs out, and finally either calls the pause API or reports failure. Progress goes out as string
 * tags on model.sdDetailsLiveData, and BLE steps run in helper closures on the main dispatcher.
 * The decision flags live in AtomicReference holders that are also handed to the lock-status
 * request closure, so the polling loop and that request share them.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.models.bikeDetails.BikeBleDetailsResponseSharedRide
import app.talvelor.bike.models.bleDeviceData.BleStatusRequest
import app.talvelor.bike.models.requestObjects.PauseJourneyRequest
import app.talvelor.bike.yuluSyncBle.YuluSyncAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed where a coroutine body with a
 * CoroutineScope receiver is expected; the constructor values are the whole input of one pause
 * attempt.
 */
internal class JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1(
    private val canCallPauseAPI: Boolean,
    private val mYuluSyncAsync: YuluSyncAsync?,
    private val model: JourneyWithDestinationSearchViewModel,
    private val bikeDetails: BikeBleDetailsResponseSharedRide,
    private val pauseJourneyRequest: PauseJourneyRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = try {

        Timber.e("processPauseRide 03")
        // Only passed on to the lock-status request closure; nothing in this method reads it.
        val lockStatusReceived = AtomicReference<Boolean?>(false)
        // Starts from canCallPauseAPI. When the caller already allows the pause call, the
        // connected branch skips its BLE step and the polling loop ends on its first pass.
        val canPauseAPICall = AtomicReference<Boolean?>(canCallPauseAPI)
        var serverLockCommandSent = false

        Timber.e("BLE 01")
        delay(800)
        // A null mYuluSyncAsync does not compare equal to true, so it takes the else branch.
        if (mYuluSyncAsync?.yuluSync?.isConnected() == true) {
            Timber.e("BLE 02")
            model.sdDetailsLiveData.postValue(Pair("SR_BLE-CONNECTED", null))
            if (canPauseAPICall.get() != true) {
                withContext(
                    Dispatchers.Main,
                    JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x1(model, mYuluSyncAsync)
                )
            }
        } else {
            Timber.e("BLE 04")
            delay(800)
            withContext(
                Dispatchers.Main,
                JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x2()
            )

            //check ble status
            //wait for the ble connection, else send the server lock command on timeout
            Timber.e("BLE 05")
            // With bleConnectionTime = 3000 the passes are i = 0, 1000, 2000, 3000, each after a
            // one-second delay, so the timeout decision comes about four seconds after the earlier
            // 1.6 s of delays; with 0 there is one pass that decides at once.
            for (i in 0..model.bleConnectionTime step 1000) {
                delay(1000)
                scope.coroutineContext.ensureActive()
                // The timeout test comes before the connection test, so on the last pass a link
                // that is up falls through to the block below.
                if (i == model.bleConnectionTime) {
                    // With a null mYuluSyncAsync this comparison is not true, so no server command
                    // is sent here and the polling loop's last pass decides instead.
                    if (mYuluSyncAsync?.yuluSync?.isConnected() == false) {
                        Timber.e("BLE 07")
                        model.sdDetailsLiveData.postValue(Pair("TIMEOUT-BLE-CONNECT-SERVER-LOCK-COMMAND-SEND", null))
                        model.sendCommand(bikeDetails.bikeName, pauseJourneyRequest.journeyId, "lock")
                        // This flag makes the polling loop below request the lock status, and
                        // keeps the last pass below from sending the lock command a second time.
                        serverLockCommandSent = true
                        break
                    }
                }
                if (mYuluSyncAsync?.yuluSync?.isConnected() == true) {
                    model.sdDetailsLiveData.postValue(Pair("SR_BLE-CONNECTED", null))
                    Timber.e("BLE 08")
                    delay(300)
                    withContext(
                        Dispatchers.Main,
                        JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x3(model, mYuluSyncAsync)
                    )
                    break
                }
            }
        }

        //start loop to check status
        //if status received then break loop
        val isStatusCallRequested = AtomicReference<Boolean?>(false)
        // Uses the same bleConnectionTime stepping as above, so the final-pass branch below
        // depends on the same multiple-of-1000 rule.
        for (elapsed in 0..model.bleConnectionTime step 1000) {

            // ensureActive throws if the scope was cancelled, which lands in the catch block
            // instead of posting or sending further commands.
            scope.coroutineContext.ensureActive()
            if (canPauseAPICall.get() == true) {
                model.sdDetailsLiveData.postValue(Pair("PAUSE-R_BLE-LOCKED", null))
                break
            }

            //fetch the lock status once after the server lock command
            if (serverLockCommandSent && isStatusCallRequested.get() != true) {
                Timber.e("BLE 30 - api call")
                isStatusCallRequested.set(true)
                val request = BleStatusRequest(pauseJourneyRequest.journeyId)
                apiRx(
                    JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x4(
                        model,
                        request,
                        lockStatusReceived,
                        canPauseAPICall,
                        bikeDetails,
                        isStatusCallRequested
                    )
                )
            }

            // A pending ride check counts as a lock, so the pause call is allowed without waiting
            // out the window.
            if (model.isRideCheckPending()) {
                Timber.e("BLE 09")
                canPauseAPICall.set(true)
                model.sdDetailsLiveData.postValue(Pair("PAUSE-R_BLE-LOCKED", null))
                break
            }

            if (elapsed == model.bleConnectionTime) {

                Timber.e("BLE 12")
                // Rechecked on the last pass, because the callback may have set the flag since
                // the check at the top of the loop.
                if (model.isRideCheckPending() || canPauseAPICall.get() == true) {

                    Timber.e("BLE 13")
                    canPauseAPICall.set(true)
                    model.sdDetailsLiveData.postValue(Pair("PAUSE-R_BLE-LOCKED", null))
                    break

                } else {

                    Timber.e("BLE 14")
                    // Without server unlock support, the only ways to pass are the earlier checks.
                    if (bikeDetails.canUnlockFromServer) {
                        //only when bike supports server unlock command
                        Timber.e("BLE 15")

                        if (!serverLockCommandSent) {
                            model.sdDetailsLiveData.postValue(Pair("PAUSE-R_SERVER-LOCK-CMD-SENT", null))
                            model.sendCommand(bikeDetails.bikeName,
                                pauseJourneyRequest.journeyId,
                                "lock")
                        }
                        // The pause is allowed on the server command alone, with no confirmed lock
                        // status.
                        canPauseAPICall.set(true)
                        delay(800)
                        model.sdDetailsLiveData.postValue(Pair("PAUSE-R_TRUST-SERVER-COMM-AND-PAUSE-RIDE", null))
                        break

                    } else {

                        // There is no break here, but this is the last pass, so the loop ends and
                        // the check of canPauseAPICall after it takes the failure path.
                        canPauseAPICall.set(false)
                        model.sdDetailsLiveData.postValue(Pair("PAUSE-R_POLLING-FAILED", null))
                    }
                }
            }

            // At one second per pass, a window with no early break lasts about bleConnectionTime
            // plus one second, for example 4 s for 3000.
            delay(1000)
        }

        // canPauseAPICall is read only after this delay, so a value stored into it during the wait
        // still counts.
        delay(500)
        if (canPauseAPICall.get() == true) {

            Timber.d("canPauseAPICall reached")
            scope.coroutineContext.ensureActive()
            model.sdDetailsLiveData.postValue(Pair("PAUSE-R_PAUSE-API-CALL", null))
            apiRx(
                JourneyWithDestinationSearchViewModelProcessPauseRideSharedWithLibraryClosure1x1x5(
                    model,
                    pauseJourneyRequest
                )
            )

        } else {

            Timber.d("canPauseAPICall not reached")
            model.sdDetailsLiveData.postValue(Pair("PAUSE-R_POLLING-FAILED", null))
            // Failure posts the same false to destinationLiveData as the cancellation path does.
            model.destinationLiveData.postValue(false)
        }
    } catch (e: CancellationException) {
        // On the JVM, coroutine cancellation from delay and ensureActive throws this exception
        // type. A cancelled run therefore ends here and returns normally instead of propagating.
        e.printStackTrace()
        model.loadingLiveData.postValue(false)
        model.destinationLiveData.postValue(false)
    } finally {
        // Runs on success, failure and cancellation alike, so loading is cleared on every exit
        // path.
        model.loadingLiveData.postValue(false)
    }

}
