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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The YuluConnect session through the BLE library's own session key (YuluSyncBle's
 * YcBleSessionKey): the test plays the vehicle with its own AES-CCM stream (javax AES/CTR with the
 * CCM counter block) and CRC-16/CCITT, from the settings the vehicle reads too.
 * Frame: start | AES-CCM stream of (01, payload length, payload, CRC-16 of those) | end.
 */
@RunWith(RobolectricTestRunner::class)
class YcSessionKeyExchangeTest {

    private val mac = "DE:AD:00:00:00:01"
    private val ackOk = setting("getYCResOK")
    private lateinit var key: YcBleSessionKey

    /** The nonce the vehicle and connectEV both derive from the address: its six bytes twice, then 0. */
    private val nonce = mac.split(":").map { it.toInt(16).toByte() }.let { (it + it + listOf(0.toByte())).toByteArray() }

    @Before
    fun setUp() {
        key = YuluSyncBle.Builder(RuntimeEnvironment.getApplication()).build().getYcBleSessionKey()
        key.sessionKey = nonce.copyOf()
    }

    @After
    fun tearDown() = BleTestSupport.resetAppSingletons()

    @Test
    fun sessionKeyThenUnlockAndItsAnswer() {
        // 1. the app asks for a session under the default key
        val request = vehicleOpens(key.encryptPacket(setting("getYCSessionKeyData"))!!, setting("getYCDefaultKey"))
        assertArrayEquals(setting("getYCSessionKeyData"), request)

        // 2. the vehicle answers with the 4 bytes that end the session's working key
        val sessionAnswer = byteArrayOf(1, 9, settingByte("getYCPacketTypeGetSessionKey"), 0, 0, 0, 0,
            settingByte("getTLVForSessionKey"), 4, 0x5A, 0x6B, 0x7C, 0x0D)
        val decoded = key.decodeSecurityPacket(vehicleSends(sessionAnswer, setting("getYCDefaultKey")))!!
        assertEquals(CommandExecuted.SESSION, key.parseCommandResponse(decoded).commandExecuted)
        val workingKey = setting("getYCDefaultKey").copyOf().also { byteArrayOf(0x5A, 0x6B, 0x7C, 0x0D).copyInto(it, 12) }
        assertArrayEquals(workingKey, key.workingKey)

        // 3. the unlock command goes out under the working key, and the vehicle's OK comes back
        val unlock = Command.UNLOCK.getByteArray(LockType.YULU_CONNECT_1X, null)!!
        assertArrayEquals(setting("getYCUnlockData"), vehicleOpens(key.encryptPacket(unlock)!!, workingKey))
        val okAnswer = byteArrayOf(1, 3, settingByte("getYCPacketTypeControlCommand")) + ackOk
        val answer = key.decodeSecurityPacket(vehicleSends(okAnswer, workingKey))!!
        assertEquals(CommandExecuted.COMMAND_OK, key.parseCommandResponse(answer).commandExecuted)
    }

    @Test
    fun answersThatFailTheCheckAreDropped() {
        val okAnswer = byteArrayOf(1, 3, settingByte("getYCPacketTypeControlCommand")) + ackOk
        // under another key (a vehicle that did not take the session's key)
        assertNull(key.decodeSecurityPacket(vehicleSends(okAnswer, ByteArray(16) { 7 })))
        // one bit flipped on the way
        val frame = vehicleSends(okAnswer, setting("getYCDefaultKey"))
        frame[4] = (frame[4].toInt() xor 1).toByte()
        assertNull(key.decodeSecurityPacket(frame))
        // no session nonce yet (connectEV sets it on connecting): nothing is sent
        key.sessionKey = null
        assertNull(key.encryptPacket(setting("getYCUnlockData")))
    }

    @Test
    fun commandResultsAreToldApart() {
        val type = settingByte("getYCPacketTypeControlCommand")
        for ((code, expected) in listOf(
            "getYCResOK" to CommandExecuted.COMMAND_OK, "getYCResError" to CommandExecuted.COMMAND_ERROR,
            "getYCResInvalidData" to CommandExecuted.COMMAND_INVALID_DATA, "getYCInvalidState" to CommandExecuted.COMMAND_INVALID_STATE,
        )) {
            val answer = key.decodeSecurityPacket(vehicleSends(byteArrayOf(1, 3, type) + setting(code), setting("getYCDefaultKey")))!!
            assertEquals(code, expected, key.parseCommandResponse(answer).commandExecuted)
            assertEquals(CommandResponseKt.mapToErrorType(expected).name,
                if (expected == CommandExecuted.COMMAND_OK) "UNKNOWN" else expected.name)
        }
        assertEquals(CommandExecuted.UNKNOWN, key.parseCommandResponse(byteArrayOf(1, 3, type, 0x55, 0x55)).commandExecuted)
    }

    // ---- the vehicle's side

    private fun stream(data: ByteArray, aesKey: ByteArray): ByteArray {
        val iv = byteArrayOf(1) + nonce + byteArrayOf(0, 1)
        return Cipher.getInstance("AES/CTR/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        }.doFinal(data)
    }

    /** The payload of a frame the app sent, after the vehicle checked its markers, length and CRC. */
    private fun vehicleOpens(frame: ByteArray, aesKey: ByteArray): ByteArray {
        assertArrayEquals(setting("getYCMsgStart"), frame.copyOfRange(0, 2))
        assertArrayEquals(setting("getYCMsgEnd"), frame.copyOfRange(frame.size - 2, frame.size))
        val plain = stream(frame.copyOfRange(2, frame.size - 2), aesKey)
        val body = plain.copyOfRange(0, plain.size - 2)
        assertArrayEquals("CRC", crc(body), plain.copyOfRange(plain.size - 2, plain.size))
        assertEquals(setting("getYCMsgLen")[0], body[0])
        assertEquals(body.size - 2, body[1].toInt())
        return body.copyOfRange(2, body.size)
    }

    private fun vehicleSends(body: ByteArray, aesKey: ByteArray): ByteArray =
        setting("getYCMsgStart") + stream(body + crc(body), aesKey) + setting("getYCMsgEnd")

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
