package app.talvelor.bike.yuluSyncBle.session

import app.talvelor.bike.bleResponse.BLEDataProcessing
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.bleCommandResponse.YuluConnectStatus
import app.talvelor.bike.yuluSyncBle.BleTestSupport
import app.talvelor.bike.yuluSyncBle.BleTestSupport.settingByte
import app.talvelor.bike.yuluSyncBle.YuluSyncBle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The vehicle's answers as the BLE library reads them (YuluSyncBleInitializeClosure: a YuluConnect
 * 2X status goes to parseVehicleInfoPacket, a 1X one to parseCommandResponse; Feng and Jimi answers
 * to their session keys' parsers). The packets are the decrypted bodies that decodeSecurityPacket
 * hands on (01, length, packet type, ...).
 */
@RunWith(RobolectricTestRunner::class)
class VehicleAnswersTest {

    private lateinit var key: YcBleSessionKey

    @Before
    fun setUp() {
        key = YuluSyncBle.Builder(RuntimeEnvironment.getApplication()).build().getYcBleSessionKey()
    }

    @After
    fun tearDown() = BleTestSupport.resetAppSingletons()

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun connect2xStatusFillsTheVehicleInfo() {
        val tlvs = bytes(
            0x76, 1, 0,          // wheel: unlocked
            0x75, 1, 1,          // ignition: on
            0x08, 1, 0xC8,       // state of charge: 200 half-percents
            0x24, 2, 0x00, 0xFA, // speed: 250 tenths of km/h
            0x2D, 2, 0x00, 0x01, // motor fault word: bit 1 (motor fault) only
            0x7D, 1, 2,          // seat: open
        )
        val packet = bytes(1, 0, settingByte("getYC12PacketTypeGetStatus").toInt(), 'D'.code, 'R'.code, 0, tlvs.size) + tlvs
        val response = key.parseVehicleInfoPacket(packet)
        assertEquals(CommandExecuted.STATUS, response.commandExecuted)
        val info = response.data as VehicleInfoCommandResponse
        assertEquals("UNLOCKED", info.wheelLockStatus)
        assertEquals("ON", info.ignitionStatus)
        assertEquals("100.0%", info.bmsStateOfCharge)
        assertEquals(25.0f, info.mcuVehicleSpeedFloatVal)
        assertEquals("Open", info.seatStatus)
        // the motor's faults are reported whatever bit 7 (HALL B to battery) says: bit 1 set, the
        // speed limits (bits 10, 11) clear
        assertEquals(listOf("Motor Fault" to "1", "Motor Fault" to "0",
            "Fault raised by MCS when Motor forward speed is out of threshold limits" to "0",
            "Fault raised by MCS when Motor reverse speed is out of threshold limits" to "0"),
            info.motorFaults!!.map { it.faultName to it.faultValue })
    }

    @Test
    fun connect1xStatusAndTheTlvWalk() {
        val type = settingByte("getYC4PacketTypeGetStatus").toInt()
        val status = key.parseCommandResponse(bytes(1, 0, type, 0, 0,
            settingByte("getTLVForWheel").toInt(), 1, 1, settingByte("getTLVForIgnition").toInt(), 1, 0,
            0x07, 1, 0x64, 0x78, 2, 0x04, 0xB0))
        assertEquals(CommandExecuted.STATUS, status.commandExecuted)
        val yc = status.data as YuluConnectStatus
        assertEquals("LOCKED", yc.wheelStatus)
        assertEquals("OFF", yc.ignition)
        assertEquals("50.0 %", yc.bmsSOC)
        assertEquals("12.0 V", yc.internalBatteryVoltage)

        // processPackets: type, length, data; a declared length past the end stops the walk
        val seen = mutableListOf<Pair<String, List<String>>>()
        BLEDataProcessing.processPackets(listOf("76", "01", "00", "08", "05", "C8"), 6) { t, v -> seen.add(t to v) }
        assertEquals(listOf("76" to listOf("00")), seen)
        seen.clear()
        BLEDataProcessing.parseAppData(listOf(0x75, 1, 1, 0x7D, 1, 3), 6) { t, v -> seen.add(t to v) }
        assertEquals(listOf("75" to listOf("01"), "7D" to listOf("03")), seen)
    }

    @Test
    fun fengAndJimiAnswers() {
        assertEquals(CommandExecuted.POWER_ON, FengBleSessionKey.parseStatus(bytes(0x4D, 1, 18)).commandExecuted)
        assertEquals(CommandExecuted.LOCK, FengBleSessionKey.parseStatus(bytes(0x4D, 1, 16)).commandExecuted)
        assertEquals(CommandExecuted.WHEEL_MOVING, FengBleSessionKey.parseStatus(bytes(0x4D, 1, 22)).commandExecuted)
        assertEquals(CommandExecuted.POWER_OFF, FengBleSessionKey.parseStatus(bytes(0x4D, 1, 24)).commandExecuted)
        assertEquals(CommandExecuted.UNKNOWN, FengBleSessionKey.parseStatus(bytes(0x4D, 1, 16, 0)).commandExecuted)

        fun jimi(vararg head: Int) = JimiBleSessionKey.formatNotifyMessage(bytes(*head) + ByteArray(16 - head.size)).commandExecuted
        assertEquals(CommandExecuted.UNLOCK, jimi(5, 2, 1, 0))
        assertEquals(CommandExecuted.COMMAND_ERROR, jimi(5, 2, 1, 1))
        assertEquals(CommandExecuted.LOCK, jimi(5, 8, 1, 0))
        assertEquals(CommandExecuted.LOCK, jimi(5, 15, 1, 1))
        assertEquals(CommandExecuted.UNKNOWN, jimi(6, 2, 1, 0))
    }
}
