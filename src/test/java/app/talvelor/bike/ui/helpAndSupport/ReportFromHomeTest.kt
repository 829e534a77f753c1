package app.talvelor.bike.ui.helpAndSupport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.SocialScreens
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.cropper.CropImageActivity
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeProcessor
import app.talvelor.bike.ui.dashboard.qrCode.QrCodeScanFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.io.File

/**
 * Faulty vehicles reported from the home's Help tab: its card opens the report form with the rider's
 * address (at MG Road, then at Koramangala) and e-mail (sent as shown, then as typed); a typed code
 * (refused with no issue chosen) with a photo, then a code that the scanner reads; each report
 * reaches the server and opens a ticket; a Move's code offers the Move's issues, a Miracle's code the
 * Miracle's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestHost.Geocoding::class])
class ReportFromHomeTest {

    private lateinit var server: StandInServer

    @After
    fun stop() {
        server.stop()
        TestHost.resetAppSingletons()
    }

    private fun reportForm(home: Activity, card: String, address: String): SocialScreens {
        Screens.tap(home, card)
        val help = Screens.follow(home)
        assertEquals(HelpAndSupportActivity::class.java, help.javaClass)
        val form = SocialScreens(help)
        form.waitFor("the report form") { "Scan" in form.texts() && "Submit" in form.texts() }
        // the form opens with the address of where the rider stands, from the device's geocoder
        form.waitFor("the rider's address") { address in form.texts() }
        assertNull(ShadowToast.getTextOfLatestToast())
        return form
    }

    @Test
    fun twoFaultyVehiclesAreReportedFromTheHelpTab() {
        server = TestHost.start()
        val home = Screens.home(server)
        Screens.tap(home, "Help")
        Screens.waitFor("the faulty-vehicle card") { "Report a faulty Move" in Screens.texts(home) }

        // the first: the code typed, no issue chosen (nothing is sent), then the brake and a photo
        val form = reportForm(home, "Report a faulty Move", "Mahatma Gandhi Road, MG Road, Bengaluru, Karnataka 560001, India")
        "1000001".forEachIndexed { i, c -> form.type("et${i + 1}", c.toString()) }
        // a Move's code (first digit 1) offers the Move's issues
        assertTrue(form.texts().containsAll(listOf("Chain", "Pedal")) && "Throttle" !in form.texts())
        form.click("btnSubmit")
        assertEquals(0, server.received("s/user-reportsV1").size)
        // the e-mail field shows the rider's own, which is sent
        assertTrue("asha@example.org" in form.texts())
        form.clickText("Brake").type("locationInput", "MG Road, Bengaluru")
        Screens.tap((form.view("recycleAddImage") as ViewGroup).getChildAt(0))
        form.settle()
        form.click("tvChoosePhoto")
        // the device's gallery and cropper hand back the picked photo
        val crop = shadowOf(form.activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, shadowOf(form.activity).nextStartedActivity.component!!.className)
        val photo = Uri.fromFile(File(form.activity.cacheDir, "cropped-1.jpg"))
        shadowOf(form.activity).receiveResult(crop.intent, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(photo, photo, null)))
        form.click("btnSubmit")
        form.waitFor("the confirmation") { "Thank you for letting us know" in form.texts() }
        // the rider closes it: the help screen goes back to the home
        form.click("ivClose")

        // the second, from Koramangala: "Scan" opens the QR scanner, whose camera reads the vehicle's code
        TestHost.fix(12.9352, 77.6245)
        val second = reportForm(home, "Report a faulty Miracle", "80 Feet Road, Koramangala 5th Block, Bengaluru, Karnataka 560095, India")
        second.clickText("Scan")
        val opened = shadowOf(second.activity).peekNextStartedActivity()
        assertEquals(ActionsActivity::class.java.name, opened.component!!.className)
        val scanner = Robolectric.buildActivity(ActionsActivity::class.java, opened).setup().get()
        Screens.settle()
        val scan = scanner.supportFragmentManager.fragments.filterIsInstance<QrCodeScanFragment>().single()
        // the camera's analyser hands the QR's text on (QrCodeScanFragmentProcessImageProxyClosure1x1)
        scan.handler!!.post(QrCodeProcessor(scan, "https://www.rideshare.example/unlock?id=5000003"))
        Screens.waitFor("the scanner's result") { scanner.isFinishing }
        shadowOf(second.activity).receiveResult(opened, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        second.waitFor("the scanned code in the boxes") { (second.view("et7") as android.widget.EditText).text.toString() == "3" }
        // a Miracle's code (first digit 5) offers the Miracle's issues, not the Move's
        assertTrue(second.texts().containsAll(listOf("Throttle", "Footboard")) && "Chain" !in second.texts())
        second.clickText("Throttle").type("locationInput", "Koramangala, Bengaluru").type("emailInput", "asha.rao@example.org")
        second.click("btnSubmit")
        second.waitFor("the second confirmation") { "Thank you for letting us know" in second.texts() }

        val reports = server.received("s/user-reportsV1").map { it.json() }
        assertEquals(listOf("1000001", "5000003"), reports.map { it["bike_name"].asString })
        assertEquals(listOf("asha@example.org", "asha.rao@example.org"), reports.map { it["email"].asString })
        // each ticket is titled by the rider's issue
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Brake", "Throttle"), (server.state["social.tickets"] as Map<String, List<Map<String, Any>>>)["501"]!!.map { it["subject"] })
        assertEquals(photo.path, reports[0]["uriList"].asJsonArray[0].asString)
        @Suppress("UNCHECKED_CAST")
        assertEquals(2, (server.state["rides.issues"] as List<JsonObject>).size)
    }
}
