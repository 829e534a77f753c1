/*
 * Encrypts and frames a command payload using the charger's shared session state, then writes it
 * to the device on the main dispatcher. WynnCRCUtil.encryptAndFrame receives the payload, the
 * framing values from WynnChargerKeys and the companion adata, sessionKey and nonce, so these must
 * be set before a command is sent. The write runs as a separate coroutine in the charger's scope,
 * so invoke returns before the write completes.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.util.Log

import app.talvelor.bike.ui.wynn_charger.utility.WynnCRCUtil
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WynnYuluConnectChargerSendCommandClosure(
    private val byteArray: ByteArray,
    private val charger: WynnYuluConnectCharger
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messageLength = WynnChargerKeys.wynnMessageLength()
        val wynnMessageStartPadding = WynnChargerKeys.wynnMessageStartPadding()
        val wynnMessageEndPadding = WynnChargerKeys.wynnMessageEndPadding()

        val encryptedMessage = WynnCRCUtil.encryptAndFrame(
            byteArray,
            messageLength,
            wynnMessageStartPadding,
            wynnMessageEndPadding,
            WynnYuluConnectCharger.adata,
            WynnYuluConnectCharger.sessionKey,
            WynnYuluConnectCharger.nonce
        )

        Log.wtf("FINAL_AFTER", encryptedMessage.contentToString())
        charger.coroutineScope.launch(
            Dispatchers.Main,
            block = WynnYuluConnectChargerWriteCharacteristicClosure(charger, encryptedMessage)
        )
    }
}
