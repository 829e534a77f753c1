/*
 * Suspend callback that writes a byte array to the device's write characteristic through an atomic
 * request queue. The write request and the queue each carry done, invalid and fail callbacks.
 * Every one of them logs the write result, and the invalid and fail ones also cancel the write
 * timeout.
 */
package app.talvelor.bike.yuluSyncBle

import kotlinx.coroutines.CoroutineScope
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.callback.InvalidRequestCallback
import no.nordicsemi.android.ble.callback.SuccessCallback

internal class YuluSyncBleWriteDataClosure(
    private val ble: YuluSyncBle,
    private val byteArray: ByteArray
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An atomic queue keeps other requests from running between the queued ones.
        ble.atomicRequestQueue().apply {
            add(
                ble.writeRequest(ble.writeCharacteristic, byteArray).apply {
                    // Success only logs the result; the write timeout is not cancelled here.
                    done(SuccessCallback { YuluSyncBle.logWriteResult() })
                    invalid(InvalidRequestCallback {
                        ble.cancelWriteTimeout()
                        YuluSyncBle.logWriteResult()
                    })
                    fail(FailCallback { _, _ ->
                        ble.cancelWriteTimeout()
                        YuluSyncBle.logWriteResult()
                    })
                }
            )
            invalid(InvalidRequestCallback {
                ble.cancelWriteTimeout()
                YuluSyncBle.logWriteResult()
            })
            fail(FailCallback { _, _ ->
                ble.cancelWriteTimeout()
                YuluSyncBle.logWriteResult()
            })
            done(SuccessCallback { YuluSyncBle.logWriteResult() })
        }.enqueue()
    }
}
