package app.talvelor.bike.ui.ltr

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.AppConstants.SwapProcessType
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import standin.ble.YcVehicle
import standin.server.LtrRoutes

/**
 * A battery swap the rider had begun on a running rental: the app opens on the swap, finds the
 * rental's vehicle over Bluetooth, checks it, opens its seat and tells the server each step; then the
 * batteries' QR codes: the discharged one out (a wrong one refused first), a charged one in, the seat
 * closed over the read BMS id and the swap ended.
 */
@RunWith(RobolectricTestRunner::class)
class BatterySwapTest {

    // a Bluetooth client left by an earlier test would hold another vehicle's link
    @Before
    @After
    fun clear() = resetAppSingletons()

    @Test
    fun theSwapResumesAtTheStartAndRunsToItsEnd() {
        val server = TestHost.start()
        val routes = server.state["ltr.routes"] as LtrRoutes
        val lease = routes.startLease("501", 5, 30)
        val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
        AccountTestSupport.signedInRider(server, storage)
        placeRiderAt(12.9716, 77.5946)
        // the swap's step that the app kept when the rider left it
        storage.regPrefs.edit().putInt("SWAP_PROCESS_TYPE", SwapProcessType.SEAT_OPENED.id).commit()
        // the host's part: Bluetooth is on; the rental's vehicle (as the lease names it) stands by the rider
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val vehicle = YcVehicle(String.format("DE:AD:00:01:%02X:%02X", (lease.orderId shr 8) and 0xFF, lease.orderId and 0xFF),
            "LTR5" + String.format("%04d", lease.orderId % 10000), true)
        vehicle.inReach()

        val swap = Screens.launch()
        assertEquals(BatterySwapProcessActivity::class.java, swap.javaClass)
        Screens.waitFor("the vehicle checked") { "QR code scanned" in Screens.texts(swap) }
        // the status read over Bluetooth goes into the sync log that the rental's map shares
        val log = File(swap.filesDir, "app_logs.txt")
        Screens.waitFor("the vehicle's status in the sync log") { log.exists() && "vehicleOperatingModeName" in log.readText() }
        // a full page; Hindi chosen by the language button retitles the swap
        val connect = swap.findViewById<TextView>(R.id.btConnectBike)!!
        assertEquals(swap.findViewById<View>(android.R.id.content)!!.height, swap.findViewById<View>(R.id.container)!!.height)
        for ((language, title) in listOf("हिंदी" to "स्मार्ट बैटरी स्वैप", "English" to "Smart battery swap")) {
            Screens.tap(swap, "Choose language")
            Screens.tap(popupView(language))
            assertEquals(title, Screens.texts(swap).first())
        }
        press(swap, "Seat is open")
        // the vehicle reads its battery in the box: the rider is asked to take it out first
        Screens.waitFor("the discharged battery's step") { "Take the discharged battery out of the vehicle" in Screens.texts(swap) }
        assertTrue(vehicle.seatOpen)
        assertFalse(connect.isEnabled)
        // the host's part: the rider takes the discharged battery out, the vehicle reads an empty box
        vehicle.battery = null
        Screens.waitFor("the scan of the discharged battery") { connect.isEnabled }
        assertTrue("Scan the QR code on the discharged battery" in Screens.texts(swap))
        assertEquals(SwapProcessType.SEAT_OPENED.id, routes.swapStep(lease.orderId))
        assertEquals(1, server.received("ytoken/api/v1/create-diy-swap-request").size)

        // each battery's QR code: the swap opens the scanner, the camera reads the code, the scanner hands it back
        fun scan(code: String, label: String) {
            press(swap, label)
            var started: ShadowActivity.IntentForResult? = null
            Screens.waitFor("the scanner") {
                started = generateSequence { shadowOf(swap).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == ActionsActivity::class.java.name }
                started != null
            }
            val opened = started!!
            val scanner = LtrScreens().open(opened.intent).activity as ActionsActivity
            val scan = scanner.supportFragmentManager.fragments.filterIsInstance<QrCodeScanFragment>().single()
            // the host's part: the camera's frame holds the code, which the scanner's analyser reads
            val analyser = Class.forName("app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragmentProcessImageProxyClosure1x1")
                .getDeclaredConstructor(QrCodeScanFragment::class.java).apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (analyser.newInstance(scan) as (List<Barcode>) -> Unit).invoke(listOf(cameraReads(code)))
            shadowOf(swap).receiveResult(opened.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            Screens.settle(1500)
        }
        val discharged = "BT" + lease.orderId + "0"
        // a charged battery of the station scanned as the discharged one is refused
        scan("BT9101", "Scan the discharged battery")
        Screens.waitFor("the refusal") { dialogTexts().any { it.startsWith("This is not the battery of your vehicle") } }
        assertEquals(SwapProcessType.SEAT_OPENED.id, routes.swapStep(lease.orderId))
        assertEquals("vehicle:" + lease.orderId, routes.battery(discharged))
        // the rider closes the refusal
        Screens.tap(dialogView("Got it"))
        scan(discharged, "Scan the discharged battery")
        Screens.waitFor("the charged battery's step") { "Scan the charged battery" in Screens.texts(swap) }
        assertEquals("out", routes.battery(discharged))
        assertEquals(SwapProcessType.OLD_BATT_VERIFIED.id, routes.swapStep(lease.orderId))
        scan("BT9102", "Scan the charged battery")
        Screens.waitFor("the charged battery's insertion") { "Close the seat" in Screens.texts(swap) }
        assertEquals(SwapProcessType.NEW_BATT_VERIFIED.id, routes.swapStep(lease.orderId))
        assertEquals(3, server.received("ytoken/api/v1/verify-battery-qr").size)
        assertFalse(connect.isEnabled)
        // the host's part: the rider puts the charged battery in; the vehicle reads its BMS id
        vehicle.battery = "0000000000009102"
        Screens.waitFor("the seat's close") { connect.isEnabled }
        // the step's label covers the button's own text (the first step's "Open the seat"), drawn over it
        val label = swap.findViewById<TextView>(R.id.actionButton)!!
        val line = Rect().also { connect.getLineBounds(0, it) }
        val under = Rect(connect.totalPaddingLeft + connect.layout.getLineLeft(0).toInt(), line.top,
            connect.totalPaddingLeft + connect.layout.getLineRight(0).toInt(), line.bottom).apply { offset(connect.left, connect.top) }
        assertTrue(label.z > connect.z && Rect(label.left + label.paddingLeft, label.top + label.paddingTop,
            label.right - label.paddingRight, label.bottom - label.paddingBottom).contains(under))
        press(swap, "Close the seat")
        Screens.waitFor("the swap's end") { "Complete swap" in Screens.texts(swap) }
        assertFalse(vehicle.seatOpen)
        assertEquals("vehicle:" + lease.orderId, routes.battery("BT9102"))
        assertEquals(SwapProcessType.SWAP_COMPLETED.id, routes.swapStep(lease.orderId))
        press(swap, "Complete swap")
        Screens.waitFor("the swap screen to close") { swap.isFinishing }
    }

    /** The rider presses the step's button where its label shows (the label lets the touch through to the button). */
    private fun press(swap: Activity, label: String) {
        val shown = swap.findViewById<TextView>(R.id.actionButton)!!
        assertEquals(label, shown.text.toString())
        Screens.waitFor("the button to take the press") { swap.findViewById<View>(R.id.btConnectBike)!!.isEnabled }
        Screens.settle(1000) // the rider reads the step before pressing (the button drops presses within a second)
        Screens.tap(swap.findViewById<View>(R.id.btConnectBike)!!)
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun dialogView(text: String): View = find(ShadowDialog.getLatestDialog()!!.window!!.decorView, text)!!

    /** The text in the topmost window that shows it (a popup menu's item). */
    @Suppress("UNCHECKED_CAST")
    private fun popupView(text: String): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.asReversed().firstNotNullOf { find(it, text) }
    }

    private fun dialogTexts(): List<String> {
        fun all(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowDialog.getLatestDialog()?.window?.decorView?.let(::all) ?: emptyList()
    }

    private fun cameraReads(text: String) = Barcode(object : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = text
        override fun getRawValue() = text
        override fun getRawBytes(): ByteArray? = null
        override fun getCornerPoints(): Array<Point>? = null
    })
}
