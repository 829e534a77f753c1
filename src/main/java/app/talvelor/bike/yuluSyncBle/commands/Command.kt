/*
 * Maps each lock command to the bytes sent for a given LockType: every constant holds a lambda
 * that picks a frame by lock type. Jimi frames splice the caller's lockData into a base command
 * through insertPayload, and other types use fixed arrays from CommandKeys. A null result means
 * the command has no frame for that lock type.
 */
package app.talvelor.bike.yuluSyncBle.commands

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType

/**
 * Only the Jimi branches read the data. A null lockData yields null there, because the safe call
 * skips insertPayload.
 */
enum class Command(val getByteArray: (LockType, ByteArray?) -> ByteArray?) {
    LOCK({ lockType, lockData ->
        when(lockType) {
            // Omni frames are one key byte. LOCK, STATUS and POWER_OFF send omniLockStatusKey,
            // while UNLOCK and POWER_ON send omniUnlockKey.
            LockType.OMNI_LOCK -> ByteArray(1).apply { this[0] = CommandKeys.omniLockStatusKey }
            LockType.JIMI_LOCK -> lockData?.insertPayload(YuluConsumerApplication.getInstance().jimiLockCommand)
            LockType.FENG_LOCK -> CommandKeys.miracleLockData
            // Boards of 2x and above get ycForcePowerOff for LOCK, not the ycLockData that 1x
            // boards get.
            LockType.YULU_CONNECT_2X_ABOVE -> CommandKeys.ycForcePowerOff
            LockType.YULU_CONNECT_1X -> CommandKeys.ycLockData
            else -> null
        }
    }),
    UNLOCK({ lockType, lockData ->
        when(lockType) {
            LockType.OMNI_LOCK -> ByteArray(1).apply { this[0] = CommandKeys.omniUnlockKey }
            LockType.JIMI_LOCK -> lockData?.insertPayload(YuluConsumerApplication.getInstance().jimiUnlockCommand)
            LockType.FENG_LOCK -> CommandKeys.miracleUnlockData
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.ycUnlockData
            else -> null
        }
    }),
    STATUS({ lockType, lockData ->
        when(lockType) {
            LockType.OMNI_LOCK -> ByteArray(1).apply { this[0] = CommandKeys.omniLockStatusKey }
            LockType.JIMI_LOCK ->lockData?.insertPayload(YuluConsumerApplication.getInstance().jimiLockCommand)
            // Feng has no status frame, so it gets null like unlisted types.
            LockType.FENG_LOCK -> null
            LockType.YULU_CONNECT_2X_ABOVE -> CommandKeys.yc12StatusData
            LockType.YULU_CONNECT_1X -> CommandKeys.yc4StatusData
            else -> null
        }
    }),
    POWER_ON({ lockType, lockData ->
        when(lockType) {
            LockType.OMNI_LOCK -> ByteArray(1).apply { this[0] = CommandKeys.omniUnlockKey }
            LockType.JIMI_LOCK ->lockData?.insertPayload(YuluConsumerApplication.getInstance().jimiUnlockCommand)
            LockType.FENG_LOCK -> CommandKeys.miracleStartData
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.ycPowerOnData
            else -> null
        }
    }),
    POWER_OFF({ lockType, lockData ->
        when(lockType) {
            LockType.OMNI_LOCK -> ByteArray(1).apply { this[0] = CommandKeys.omniLockStatusKey }
            // Unlike the other Jimi branches, this one splices into a fixed 4-byte base, not an
            // application-supplied command.
            LockType.JIMI_LOCK ->lockData?.insertPayload(byteArrayOf(5, 14, 1, 1))
            LockType.FENG_LOCK -> CommandKeys.miraclePowerOffData
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.ycLockData
            else -> null
        }
    }),
    SEAT_OPEN({ lockType, _ ->
        when(lockType) {
            LockType.FENG_LOCK -> CommandKeys.miracleOpenSeatData
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.ycOpenCaseData
            else -> null
        }
    }),
    SEAT_CLOSE({ lockType, _ ->
        when(lockType) {
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.seatCloseData
            else -> null
        }
    }),
    RESET({ lockType, _ ->
        when(lockType) {
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.ycDeviceReset
            else -> null
        }
    }),
    FORCE_DISCONNECT({ lockType, _ ->
        when(lockType) {
            LockType.YULU_CONNECT_2X_ABOVE, LockType.YULU_CONNECT_1X -> CommandKeys.ycDisconnectData
            else -> null
        }
    }),
    /**
     * CONNECT yields null for every lock type.
     */
    CONNECT({ _, _ ->
        null
    })
}

// Inserts the payload after the 4- or 9-byte prefix of the base command.
fun ByteArray?.insertPayload(base: ByteArray): ByteArray? {
    // The receiver is the payload and base is the template. A null receiver, or a base that is not
    // 4 or 9 bytes long, returns null.
    val payload = this
    if (payload != null) {
        if (base.size == 4) {
            // The output is base.size + 4 bytes. The tail copy has length zero, so the result is
            // base then payload. For example, a 3-byte payload gives 8 bytes with the last one
            // zero. A payload longer than 4 bytes makes arraycopy throw.
            val result = ByteArray(base.size + 4)
            System.arraycopy(base, 0, result, 0, 4)
            System.arraycopy(payload, 0, result, 4, payload.size)
            System.arraycopy(base, 4, result, payload.size + 4, base.size - 4)
            return result
        } else if (base.size == 9) {
            // A 9-byte base gives the same layout in 13 bytes, with the payload at offset 9.
            val extendedResult = ByteArray(base.size + 4)
            System.arraycopy(base, 0, extendedResult, 0, 9)
            System.arraycopy(payload, 0, extendedResult, 9, payload.size)
            System.arraycopy(base, 9, extendedResult, payload.size + 9, base.size - 9)
            return extendedResult
        }
    }
    return null
}
