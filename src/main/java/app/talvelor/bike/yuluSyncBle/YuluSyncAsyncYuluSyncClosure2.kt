/*
 * Builds a YuluSyncBle using the owner's timeoutMillis and the same fixed scan, retry and
 * reconnect settings as YuluSyncAsyncV2.
 */
package app.talvelor.bike.yuluSyncBle

import android.content.Context

internal class YuluSyncAsyncYuluSyncClosure2(
    private val context: Context,
    private val owner: YuluSyncAsync
) : () -> YuluSyncBle {

    override fun invoke(): YuluSyncBle {
        return YuluSyncBle.Builder(context)
            .setTimeOut(owner.timeoutMillis)
            .setLogging(false)
            .setMaxScanRetryAttempts(5)
            .setScanInterval(450)
            .setAutoReconnect(false)
            .build()
    }
}
