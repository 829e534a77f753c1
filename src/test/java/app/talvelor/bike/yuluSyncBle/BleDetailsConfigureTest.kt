package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.yuluSyncBle.lockmanagement.LockType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import standin.server.StandInServer

/**
 * Before a Bluetooth unlock the app asks the server for the vehicle's Bluetooth details
 * (s/get-bike-ble-details) and configures the BLE library with them (YuluSyncAsyncV2.configure:
 * the lock type from its code, the scan target from the BLE id and IMEI), as the rental screens do.
 */
@RunWith(RobolectricTestRunner::class)
class BleDetailsConfigureTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        BleTestSupport.signIn("tok-ble")
        BleTestSupport.standAt(12.93525, 77.62455)
    }

    @After
    fun tearDown() {
        server.stop()
        // The singleton is cleared by reflection so the next test's getInstance builds a fresh
        // one, not a client still configured by this test.
        YuluSyncAsyncV2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        BleTestSupport.resetAppSingletons()
    }

    /**
     * blockingGet turns an HTTP error into a thrown exception, and data!! fails the test on an
     * empty body; the default coordinates are where setUp places the rider.
     */
    private fun details(name: String, lat: Double = 12.93525, lng: Double = 77.62455) =
        RestClient.getInstance().api.fetchScannedBikeDetailsLtrNew(BikeBleDetailsRequest(name, lat, lng)).blockingGet().data!!

    @Test
    fun theVehiclesDetailsSetTheLockTypeAndScanTarget() {
        val sync = YuluSyncAsyncV2.getInstance(RuntimeEnvironment.getApplication())
        for ((name, type) in listOf("MVA0001" to LockType.YULU_CONNECT_1X, "MRC0002" to LockType.YULU_CONNECT_2X_ABOVE,
            "MRC0003" to LockType.FENG_LOCK, "MVA0004" to LockType.JIMI_LOCK, "MVA0005" to LockType.OMNI_LOCK)) {
            val bike = details(name)
            // configure takes the lock code from the details, so the expected type in each pair
            // only holds if the server's code maps to it.
            sync.configure(bike.lockId!!, bike.bleId!!, bike.imei!!)
            assertEquals(name, type, sync.bleClient.getLockType())
            assertEquals(bike.bleId, sync.bleClient.getScanner().macAddress)
            assertEquals(bike.imei, sync.bleClient.getScanner().imei)
        }
        // A lowercase name still resolves to the same vehicle, so the lookup ignores case.
        assertEquals("DE:AD:00:00:00:01", details("mva0001").bleId)
        // the rider stands next to MVA0001, not next to MRC0002 (5 km away)
        assertTrue(details("MVA0001").distanceCheck)
        assertFalse(details("MRC0002").distanceCheck)
        // The header is the raw access token stored by signIn, with nothing in front of it.
        assertEquals("tok-ble", server.received("s/get-bike-ble-details").last().header("Authorization"))
    }

    @Test
    fun lockTypeCodes() {
        val ble = YuluSyncAsyncV2.getInstance(RuntimeEnvironment.getApplication()).bleClient
        // remote config's MAX_LOCK_TYPE_VALUE_FOR_YC is 20 (res/xml/remote_config_defaults.xml)
        for ((code, type) in listOf(1 to LockType.OMNI_LOCK, 2 to LockType.JIMI_LOCK, 3 to LockType.FENG_LOCK,
            4 to LockType.YULU_CONNECT_1X, 10 to LockType.YULU_CONNECT_1X, 11 to LockType.UNKNOWN,
            12 to LockType.YULU_CONNECT_2X_ABOVE, 20 to LockType.YULU_CONNECT_2X_ABOVE, 21 to LockType.UNKNOWN,
            null to LockType.UNKNOWN)) {
            // The codes cover each range's ends and the gaps beside them: 4 and 10 give 1X, 11
            // falls between ranges, 12 and 20 give 2X, and null gives UNKNOWN.
            ble.setLockTypeFromCode(code)
            assertEquals("code $code", type, ble.getLockType())
            // The scanner's lock manager must report the same type as the client.
            assertEquals(type, ble.getScanner().lockManager!!.getLockType())
        }
    }

    @Test
    fun anUnknownVehicleIsAnError() {
        // A cast to HttpException makes any other failure fail the test as well.
        val error = runCatching { details("NOPE123") }.exceptionOrNull()
        assertEquals(400, (error as HttpException).code())
    }
}
