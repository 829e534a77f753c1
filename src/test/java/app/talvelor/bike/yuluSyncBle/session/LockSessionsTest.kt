package app.talvelor.bike.yuluSyncBle.session

import app.talvelor.bike.yuluSyncBle.BleTestSupport
import app.talvelor.bike.yuluSyncBle.BleTestSupport.setting
import app.talvelor.bike.yuluSyncBle.BleTestSupport.settingByte
import app.talvelor.bike.yuluSyncBle.YuluSyncBle
import app.talvelor.bike.yuluSyncBle.commands.Command
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The Omni and Jimi locks' sessions as the BLE library opens them (YuluSyncBleInitializeClosure)
 * and the unlock frames it then sends (YuluSyncBle.handleCommand), with the test as the lock.
 */
@RunWith(RobolectricTestRunner::class)
class LockSessionsTest {

    private lateinit var ble: YuluSyncBle

    @Before
    fun setUp() {
        ble = YuluSyncBle.Builder(RuntimeEnvironment.getApplication()).build()
    }

    @After
    fun tearDown() = BleTestSupport.resetAppSingletons()

    // ---- Omni: FE, mask, sequence, command, length, data, CRC; bytes from 2 on masked, the mask sent + 50

    private fun omniOpens(frame: ByteArray): ByteArray {
        assertEquals(0xFE.toByte(), frame[0])
        assertArrayEquals("CRC", crc(frame.copyOfRange(0, frame.size - 2)), frame.copyOfRange(frame.size - 2, frame.size))
        val mask = (frame[1] - 50).toByte()
        val plain = ByteArray(frame.size - 2) { if (it < 2) frame[it] else (frame[it].toInt() xor mask.toInt()).toByte() }
        assertEquals(plain.size - 5, plain[4].toInt())
        return plain
    }

    private fun omniSends(command: Int, vararg data: Int): ByteArray {
        val mask = 0x37
        val body = byteArrayOf(0xFE.toByte(), (mask + 50).toByte(), 0, command.toByte(), data.size.toByte()) +
            ByteArray(data.size) { data[it].toByte() }
        for (i in 2 until body.size) body[i] = (body[i].toInt() xor mask).toByte()
        return body + crc(body)
    }

    @Test
    fun omniSessionThenUnlock() {
        val key = ble.getOmniBleSessionKey()
        val open = omniOpens(key.buildCommand(Command.CONNECT, OmniBleSessionKey.orderKey))
        assertEquals(settingByte("getOmniOrderKey"), open[3])
        assertEquals(0.toByte(), open[2])

        // the lock opens the session with its sequence number
        assertEquals(CommandExecuted.SESSION, key.parseResponse(omniSends(0x11, 0x2A)).commandExecuted)
        val raw = Command.UNLOCK.getByteArray(LockType.OMNI_LOCK, null)!!
        val unlock = omniOpens(key.buildCommand(Command.UNLOCK, raw[0]))
        assertEquals(0x2A.toByte(), unlock[2])
        assertEquals(settingByte("getOmniUnlockKey"), unlock[3])
        val sent = ((unlock[9].toLong() and 0xFF) shl 24) or ((unlock[10].toLong() and 0xFF) shl 16) or
            ((unlock[11].toLong() and 0xFF) shl 8) or (unlock[12].toLong() and 0xFF)
        assertTrue("the frame's time is now", Math.abs(System.currentTimeMillis() / 1000 - sent) < 5)

        // the lock's answers: opened, closed, its status, a frame spoilt on the way
        assertEquals(CommandExecuted.UNLOCK, key.parseResponse(omniSends(0x21, 0)).commandExecuted)
        assertEquals(CommandExecuted.LOCK, key.parseResponse(omniSends(0x22, 0)).commandExecuted)
        assertEquals(CommandExecuted.UNLOCK, key.parseResponse(omniSends(0x31, 0)).commandExecuted)
        assertEquals(CommandExecuted.LOCK, key.parseResponse(omniSends(0x31, 1)).commandExecuted)
        val spoilt = omniSends(0x21, 0).also { it[5] = (it[5] + 1).toByte() }
        assertEquals(CommandExecuted.COMMAND_ERROR, key.parseResponse(spoilt).commandExecuted)
        assertEquals(CommandExecuted.COMMAND_ERROR, key.parseResponse(byteArrayOf(1, 2, 3)).commandExecuted)
    }

    // ---- Jimi: 16-byte frames, AES/ECB under the lock's key

    private val jimiKey = setting("getJimiAESKey")

    private fun jimi(data: ByteArray, mode: Int): ByteArray =
        Cipher.getInstance("AES/ECB/NoPadding").apply { init(mode, SecretKeySpec(jimiKey, "AES")) }.doFinal(data)

    @Test
    fun jimiTokenThenUnlock() {
        val key = ble.getJimiBleSessionKey()
        assertArrayEquals(setting("getJimiTokenKey"), jimi(JimiBleSessionKey.getKey(JimiBleSessionKey.tokenKey)!!, Cipher.DECRYPT_MODE))

        // the lock's token answer leaves the token in the session (the library's "ready")
        val answer = key.encryptKey(jimi(byteArrayOf(6, 2, 4, 0x4A, 0x3B, 0x2C, 0x1D) + ByteArray(9), Cipher.ENCRYPT_MODE))
        assertEquals(6.toByte(), answer[0])
        assertArrayEquals(byteArrayOf(0x4A, 0x3B, 0x2C, 0x1D), key.token)

        // the unlock frame as YuluSyncBle sends it: the command with the token, one 16-byte block
        val frame = key.encrypt(Command.UNLOCK.getByteArray(LockType.JIMI_LOCK, key.token))
        val expected = (setting("getJimiUnlockCommand") + key.token).copyOf(16)
        assertArrayEquals(expected, jimi(frame!!, Cipher.DECRYPT_MODE))

        key.clear()
        assertArrayEquals(ByteArray(4), key.token)
    }

    /** CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF), high byte first. */
    private fun crc(data: ByteArray): ByteArray {
        var crc = 0xFFFF
        for (b in data) {
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1; crc = crc and 0xFFFF }
        }
        return byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }
}
