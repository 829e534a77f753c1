/*
 * Checks the raw byte payload that each Command yields for each LockType, compared against the
 * protocol settings read through BleTestSupport. Most commands return a settings entry as it is.
 * Omni commands are one byte, and Jimi commands join a settings prefix to the lock's token. Any
 * pair that has no payload returns null.
 */
package app.talvelor.bike.yuluSyncBle.commands

import app.talvelor.bike.yuluSyncBle.BleTestSupport
import app.talvelor.bike.yuluSyncBle.BleTestSupport.setting
import app.talvelor.bike.yuluSyncBle.BleTestSupport.settingByte
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The commands the BLE library sends for each lock type, built from the protocol bytes of the
 * settings (the Application's natives, read once by CommandKeys): what YuluSyncBle.handleCommand
 * hands to the lock type's session before writing.
 */
@RunWith(RobolectricTestRunner::class)
class CommandTest {

    /**
     * The settings behind the commands are held by app singletons, so they are dropped after each
     * test.
     */
    @After
    fun tearDown() = BleTestSupport.resetAppSingletons()

    /**
     * lockData is only read for types that need a per-lock value, the Jimi token here; other types
     * get null.
     */
    private fun bytes(command: Command, lockType: LockType, lockData: ByteArray? = null) = command.getByteArray(lockType, lockData)

    @Test
    fun eachLockTypeGetsItsSettingsBytes() {
        // Both YuluConnect generations share these seven payloads, so one loop checks them for
        // each.
        for (yc in listOf(LockType.YULU_CONNECT_1X, LockType.YULU_CONNECT_2X_ABOVE)) {
            assertArrayEquals(setting("getYCUnlockData"), bytes(Command.UNLOCK, yc))
            assertArrayEquals(setting("getYCPowerOnData"), bytes(Command.POWER_ON, yc))
            // POWER_OFF reuses the lock data, the same bytes the 1X LOCK sends below.
            assertArrayEquals(setting("getYCLockData"), bytes(Command.POWER_OFF, yc))
            assertArrayEquals(setting("getYCOpenCaseData"), bytes(Command.SEAT_OPEN, yc))
            assertArrayEquals(setting("seatCloseCommand"), bytes(Command.SEAT_CLOSE, yc))
            assertArrayEquals(setting("getYCDeviceReset"), bytes(Command.RESET, yc))
            assertArrayEquals(setting("getYCDisconnectData"), bytes(Command.FORCE_DISCONNECT, yc))
        }
        // a 2X vehicle is locked by forcing its power off; a 1X one by its lock data
        assertArrayEquals(setting("getYCForcePowerOff"), bytes(Command.LOCK, LockType.YULU_CONNECT_2X_ABOVE))
        assertArrayEquals(setting("getYCLockData"), bytes(Command.LOCK, LockType.YULU_CONNECT_1X))
        // Status requests differ by generation, so each type has its own settings entry.
        assertArrayEquals(setting("getYC12GetStatusData"), bytes(Command.STATUS, LockType.YULU_CONNECT_2X_ABOVE))
        assertArrayEquals(setting("getYC4GetStatusData"), bytes(Command.STATUS, LockType.YULU_CONNECT_1X))

        assertArrayEquals(setting("getMiracleUnlockData"), bytes(Command.UNLOCK, LockType.FENG_LOCK))
        assertArrayEquals(setting("getMiracleLockData"), bytes(Command.LOCK, LockType.FENG_LOCK))
        assertArrayEquals(setting("getMiracleStartData"), bytes(Command.POWER_ON, LockType.FENG_LOCK))
        assertArrayEquals(setting("getMiraclePowerOff"), bytes(Command.POWER_OFF, LockType.FENG_LOCK))
        assertArrayEquals(setting("getMiracleOpenSeatData"), bytes(Command.SEAT_OPEN, LockType.FENG_LOCK))

        // An Omni command is a single key byte, parsed from a hex or decimal setting, not a full
        // frame.
        assertArrayEquals(byteArrayOf(settingByte("getOmniUnlockKey")), bytes(Command.UNLOCK, LockType.OMNI_LOCK))
        assertArrayEquals(byteArrayOf(settingByte("getOmniLockStatusKey")), bytes(Command.LOCK, LockType.OMNI_LOCK))

        // the Jimi lock's token goes after the command's prefix; no token, no command
        val token = byteArrayOf(0x4A, 0x3B, 0x2C, 0x1D)
        // The result is the prefix followed directly by the four token bytes, so the length is the
        // prefix's plus four.
        assertArrayEquals(setting("getJimiUnlockCommand") + token, bytes(Command.UNLOCK, LockType.JIMI_LOCK, token))
        assertArrayEquals(setting("getJimiLockCommand") + token, bytes(Command.LOCK, LockType.JIMI_LOCK, token))
        // With no token, the Jimi command is null rather than a bare prefix.
        assertNull(bytes(Command.UNLOCK, LockType.JIMI_LOCK, null))
    }

    @Test
    fun commandsALockTypeDoesNotHaveAreNull() {
        assertNull(bytes(Command.STATUS, LockType.FENG_LOCK))
        assertNull(bytes(Command.SEAT_CLOSE, LockType.FENG_LOCK))
        assertNull(bytes(Command.SEAT_OPEN, LockType.OMNI_LOCK))
        // A token does not make RESET valid for Jimi.
        assertNull(bytes(Command.RESET, LockType.JIMI_LOCK, byteArrayOf(1, 2, 3, 4)))
        // CONNECT has no payload for any type, since the session keys build the connect frame.
        for (type in LockType.entries) {
            assertNull(bytes(Command.CONNECT, type))
            // Only UNKNOWN goes on to the inner loop, which checks that every command is null for
            // it.
            if (type != LockType.UNKNOWN) continue
            for (command in Command.entries) assertNull(bytes(command, type))
        }
    }
}
