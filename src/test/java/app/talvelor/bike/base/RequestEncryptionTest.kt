package app.talvelor.bike.base

import android.view.View
import app.talvelor.bike.TestHost
import app.talvelor.bike.retrofit.SharedTestSupport
import app.talvelor.bike.ui.onboarding.models.UserRequestV2
import com.google.gson.Gson
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The sign-in screens send their request encrypted with the server's key; BaseFragment.decrypt reads such text back. */
@RunWith(RobolectricTestRunner::class)
class RequestEncryptionTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = TestHost.start()
        SharedTestSupport.firstStart()
    }

    @After
    fun stop() {
        server.stop()
        SharedTestSupport.reset()
    }

    /**
     * A fragment with no layout and no views is enough, since the test only calls encryptRequest
     * on it and never attaches it.
     */
    private val screen = object : BaseFragment() {
        override fun getLayoutResId() = 0
        override fun initViews(rootView: View?) {}
    }

    @Test
    fun anEncryptedRequestIsHexTextThatDecryptsToItsJson() {
        val request = UserRequestV2().apply { phone = "9000000001"; password = "Secret#12" }
        val body = screen.encryptRequest(request)
        // The content type may carry a charset parameter, so only the part before ';' is compared.
        assertEquals("text/plain", body.contentType().toString().substringBefore(';'))
        val text = Buffer().also { body.writeTo(it) }.readUtf8()
        // Each group of 32 hex digits is one 16-byte block, and the + also rejects an empty body.
        assert(text.matches(Regex("([0-9A-F]{32})+"))) { "not whole AES blocks in hex: $text" }

        // Comparing JSON trees rather than strings keeps the check free of differences in spacing.
        val json = Gson().toJsonTree(request).asJsonObject
        val back = Gson().fromJson(BaseFragment.decrypt(text), com.google.gson.JsonObject::class.java)
        assertEquals(json, back)
        assertEquals("9000000001", back["phone"].asString)
    }
}
