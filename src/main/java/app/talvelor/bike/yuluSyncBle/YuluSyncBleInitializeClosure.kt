package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.yuluSyncBle.callbackBle.BleActionCallback
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import app.talvelor.bike.yuluSyncBle.session.CommandExecuted
import app.talvelor.bike.yuluSyncBle.session.CommandResponse
import app.talvelor.bike.yuluSyncBle.session.CommandResponseKt
import app.talvelor.bike.yuluSyncBle.session.FengBleSessionKey
import app.talvelor.bike.yuluSyncBle.session.JimiBleSessionKey
import app.talvelor.bike.yuluSyncBle.session.OmniBleSessionKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.callback.DataReceivedCallback

/**
 * The manager's initialize(): listens to the notify characteristic that isRequiredServiceSupported
 * found, turns its notifications on and opens the lock type's session (YC: session key request, the
 * nonce being the device address that connectEV set; Omni: the order-key frame; Jimi: the token
 * request; Feng: the judge frame that connectEV built). Each notification is decoded for the lock
 * type and reported through the numbered closures (YuluSyncBleInitializeClosure1x1xN) on the
 * manager's scope.
 */
internal class YuluSyncBleInitializeClosure(private val ble: YuluSyncBle) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val notify = ble.notifyCharacteristic ?: return
        ble.notificationCallback(notify).with(DataReceivedCallback { _, data ->
            data.value?.let { onNotification(it) }
        })
        ble.notifications(notify).enqueue()
        when (ble.getLockType()) {
            LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> {
                // The nonce (device address) was set by connectEV's before-callback.
                val key = ble.getYcBleSessionKey()
                key.encryptPacket(key.sessionKeyData)?.let { ble.writeData(it) }
            }
            LockType.OMNI_LOCK -> ble.writeData(ble.getOmniBleSessionKey().buildCommand(Command.CONNECT, OmniBleSessionKey.orderKey))
            LockType.JIMI_LOCK -> JimiBleSessionKey.getKey(JimiBleSessionKey.tokenKey)?.let { ble.writeData(it) }
            // connectEV's before-callback built the judge frame from the device name (and set ready).
            LockType.FENG_LOCK -> ble.getFengBleSessionKey().data?.let { ble.writeRequest(ble.writeCharacteristic, it).enqueue() }
            LockType.UNKNOWN -> {}
        }
    }

    private fun launch(block: suspend (CoroutineScope) -> Unit) {
        ble.scope.launch { block(this) }
    }

    private fun onNotification(bytes: ByteArray) {
        when (ble.getLockType()) {
            LockType.OMNI_LOCK -> {
                val response = ble.getOmniBleSessionKey().parseResponse(bytes)
                if (response.commandExecuted == CommandExecuted.SESSION) {
                    ble.cancelWriteTimeout()
                    ble.ready = true
                } else onLockResponse(response)
            }
            LockType.JIMI_LOCK -> {
                val message = ble.getJimiBleSessionKey().encryptKey(bytes)
                val response = JimiBleSessionKey.formatNotifyMessage(message)
                // A token reply (type 6) leaves the token in the session key: the session is open.
                if (message != null && message.size == 16 && message[0].toInt() == 6) {
                    ble.cancelWriteTimeout()
                    ble.ready = true
                } else onLockResponse(response)
            }
            LockType.FENG_LOCK -> onLockResponse(FengBleSessionKey.parseStatus(bytes))
            LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE -> onYcPacket(bytes)
            LockType.UNKNOWN -> {}
        }
    }

    /** Omni, Jimi and Feng answers: the lock's state after a command. */
    private fun onLockResponse(response: CommandResponse<*>) {
        when (response.commandExecuted) {
            CommandExecuted.UNLOCK -> ble.scope.launch { ble.powerOnUnlock() }
            CommandExecuted.LOCK, CommandExecuted.POWER_OFF -> launch(YuluSyncBleInitializeClosure1x1x2(ble))
            CommandExecuted.POWER_ON -> launch(YuluSyncBleInitializeClosure1x1x8(ble))
            CommandExecuted.WHEEL_MOVING -> launch(YuluSyncBleInitializeClosure1x1x9(ble))
            CommandExecuted.COMMAND_ERROR, CommandExecuted.COMMAND_INVALID_DATA, CommandExecuted.COMMAND_INVALID_STATE ->
                emitError(response.commandExecuted)
            else -> ble.scope.launch { ble.emitUnknownThree() }
        }
    }

    /** Yulu Connect packets: decrypted with the session key, then the session reply, a command result or a status. */
    private fun onYcPacket(bytes: ByteArray) {
        val key = ble.getYcBleSessionKey()
        val decoded = key.decodeSecurityPacket(bytes) ?: return launch(YuluSyncBleInitializeClosure1x1x11(ble))
        val response = if (ble.getLockType() == LockType.YULU_CONNECT_2X_ABOVE)
            key.parseVehicleInfoPacket(decoded) else key.parseCommandResponse(decoded)
        when (response.commandExecuted) {
            CommandExecuted.SESSION -> {
                ble.cancelWriteTimeout()
                ble.ready = true
                ble.scope.launch {
                    ble.actionListener?.registerCallback(BleActionCallback.Connected) ?: ble.emitConnected()
                    ble.lastCommandExecution()
                }
            }
            CommandExecuted.COMMAND_OK -> when (ble.pendingCommand) {
                Command.UNLOCK -> ble.scope.launch { ble.powerOnUnlock() }
                Command.POWER_ON -> launch(YuluSyncBleInitializeClosure1x1x12(ble))
                Command.LOCK, Command.POWER_OFF -> launch(YuluSyncBleInitializeClosure1x1x13(ble))
                Command.RESET -> launch(YuluSyncBleInitializeClosure1x1x14(ble))
                Command.FORCE_DISCONNECT -> launch(YuluSyncBleInitializeClosure1x1x15(ble))
                Command.SEAT_CLOSE -> launch(YuluSyncBleInitializeClosure1x1x16(ble))
                Command.SEAT_OPEN -> launch(YuluSyncBleInitializeClosure1x1x17(ble))
                else -> launch(YuluSyncBleInitializeClosure1x1x18(ble))
            }
            CommandExecuted.STATUS -> {
                ble.cancelWriteTimeout()
                ble.scope.launch { ble.eventFlow.emit(BleActionCallback.Status<Any>(response.data)) }
            }
            CommandExecuted.COMMAND_ERROR, CommandExecuted.COMMAND_INVALID_DATA, CommandExecuted.COMMAND_INVALID_STATE ->
                emitError(response.commandExecuted)
            else -> launch(YuluSyncBleInitializeClosure1x1x19(ble))
        }
    }

    private fun emitError(executed: CommandExecuted) {
        ble.cancelWriteTimeout()
        ble.scope.launch { ble.eventFlow.emit(BleActionCallback.Error(CommandResponseKt.mapToErrorType(executed))) }
    }
}
