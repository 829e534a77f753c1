package app.talvelor.bike.ui.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.cropper.CropImageActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.answerPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import standin.server.StandInServer

/**
 * KYC from the home's Profile tab (its menu's "KYC"): the driving licence's front and back from the
 * gallery through the cropper, the rider's photo from the camera, then the KYC sent for
 * verification; the upload screen's Submit stays off until both sides are there.
 */
@RunWith(RobolectricTestRunner::class)
class KycTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    @Test
    fun riderSendsTheDrivingLicenceAndAPhoto() {
        val server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        // the rider allowed the app the photos earlier (the camera is asked for below)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val kyc = openKyc(server)

        Screens.tap(kyc, "Add")
        Screens.waitFor("the documents") { "Driving licence" in texts(kyc) }
        Screens.tap(kyc, "Driving licence")
        Screens.tap(kyc, "Continue")
        Screens.waitFor("the upload screen") { "1. Front of ID" in texts(kyc) }
        assertEquals(false, enabled(kyc, "Submit"))
        for ((side, color) in listOf("1. Front of ID" to 0xFFCC2222.toInt(), "2. Back of ID" to 0xFF2222CC.toInt())) {
            tapCardOf(kyc, side)
            Screens.tap(kyc, "Choose from gallery")
            fromGallery(kyc, image(side, color))
        }
        Screens.waitFor("Submit on") { enabled(kyc, "Submit") == true }
        Screens.tap(kyc, "Submit")
        // the upload screen gone too: while it fades out it lies over the groups and takes a finger
        Screens.waitFor("the KYC groups again") { texts(kyc).let { "2. Profile photo" in it && "1. Front of ID" !in it } }
        @Suppress("UNCHECKED_CAST")
        val files = (server.state["account.kyc"] as Map<String, Map<String, Any?>>)["501"]!!["files"] as List<Map<String, Any?>>
        assertEquals(listOf("front" to 2, "back" to 2), files.map { it["for_what"] to it["nat_id"] })

        // the rider's photo, from the camera
        takeSelfie(kyc)
        Screens.tap(kyc, "Upload")
        Screens.waitFor("the KYC groups with the photo") { texts(kyc).let { "2. Profile photo" in it && "Retake" !in it } }
        assertEquals(3, files.size)
        assertTrue((files[2]["bytes"] as Int) > 0)

        Screens.tap(kyc, "Submit")
        Screens.waitFor("in review") { "We’re reviewing your documents" in texts(kyc) }
        @Suppress("UNCHECKED_CAST")
        assertEquals("submitted", (server.state["account.kyc"] as Map<String, Map<String, Any?>>)["501"]!!["state"])
    }

    /** The rider's photo taken while the back end is down: its upload fails and no file list is sent. */
    @Test
    fun aPhotoNotUploadedIsNotSubmitted() {
        val server = TestHost.start()
        val kyc = openKyc(server)
        takeSelfie(kyc)
        server.state["server.offline"] = true
        Screens.tap(kyc, "Upload")
        Screens.settle(1000)
        // the photo was tried (503), and the server was told of no file
        assertEquals(1, synchronized(server.received) { server.received.count { it.path.startsWith("kyc-uploads/") } })
        assertEquals(0, server.received("chome/api/v2/upload-kyc-url").size)
    }

    /** The rider opens KYC from the home's Profile tab (the camera not allowed yet). */
    private fun openKyc(server: StandInServer): Activity {
        val home = Screens.home(server)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        Screens.tap(home, "Profile")
        Screens.tap(home, "KYC")
        val kyc = Screens.follow(home)
        Screens.waitFor("the KYC groups") { "2. Profile photo" in texts(kyc) }
        return kyc
    }

    /** The rider's photo, from the camera (allowed when asked), shown with Retake beside Upload. */
    private fun takeSelfie(kyc: Activity) {
        Screens.tap(kyc, nodes(kyc).filter { "Add" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }[1])
        Screens.waitFor("the photo screen") { "Upload" in texts(kyc) }
        tapCardOf(kyc, "Take a clear picture of yourself")
        answerPermissions(kyc, true)
        Screens.settle(300)
        val camera = shadowOf(kyc).nextStartedActivityForResult!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        @Suppress("DEPRECATION")
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        kyc.contentResolver.openOutputStream(output)!!.use { it.write(image("selfie", 0xFF22AA22.toInt()).readBytes()) }
        shadowOf(kyc).receiveResult(camera.intent, Activity.RESULT_OK, null)
        Screens.settle(500)
        Screens.waitFor("the photo taken") { "Retake" in texts(kyc) }
    }

    /**
     * The texts shown, after the display drew the window: Robolectric's windows don't draw, and
     * Compose lays out what a navigation composed when the window is drawn.
     */
    private fun texts(activity: Activity): List<String> {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        Screens.windows(activity).forEach { it.draw(canvas) }
        return Screens.texts(activity)
    }

    /** Whether the node showing [text] (or the clickable around it) takes taps. */
    private fun enabled(activity: Activity, text: String): Boolean? =
        nodes(activity).firstOrNull { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            ?.let { var n: SemanticsNode? = it; while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent; n }
            ?.let { !it.config.contains(SemanticsProperties.Disabled) }

    /** Taps the image card above the caption [text]: the card has no text of its own. */
    private fun tapCardOf(activity: Activity, text: String) {
        val all = nodes(activity)
        val caption = all.indexOfFirst { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        Screens.tap(activity, all.subList(0, caption).last { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> all(v.semanticsOwner.unmergedRootSemanticsNode)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return roots(activity.window.decorView)
    }

    /** A photo the device holds, one colour. */
    private fun image(name: String, color: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name.filter { it.isLetter() } + ".png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The cropper that the screen opened: the gallery hands it [photo], the rider crops, the screen gets it. */
    private fun fromGallery(screen: Activity, photo: File) {
        val request = shadowOf(screen).nextStartedActivityForResult!!
        shadowOf(screen).nextStartedActivity
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, request.intent).setup().get()
        val gallery = shadowOf(crop).nextStartedActivityForResult!!
        shadowOf(crop).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.settle(300)
        Screens.tap(crop.findViewById<View>(R.id.btn_crop_done)!!)
        Screens.settle(300)
        assertTrue(crop.isFinishing)
        shadowOf(screen).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        Screens.settle(500)
    }
}
