package app.talvelor.bike.ui.profileV2

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.talvelor.bike.R
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.ui.onboarding.AccountTestSupport.freshServer
import app.talvelor.bike.ui.onboarding.AccountTestSupport.signedInRider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.waitUntil
import app.talvelor.bike.ui.profileV2.activity.ProfileActivity
import app.talvelor.bike.ui.profileV2.fragments.ProfileLandingFragment
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The profile screen shows the signed-in rider and sends an edited name to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun stop() = AccountTestSupport.forgetApplication()

    private fun openProfile(server: StandInServer): Pair<MutableMap<String, Any?>, ProfileLandingFragment> {
        val rider = signedInRider(server, LocalStorage.getInstance(RuntimeEnvironment.getApplication()))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        var page: ProfileLandingFragment? = null
        waitUntil("the profile page") {
            page = activity.supportFragmentManager.findFragmentByTag(ProfileLandingFragment::class.java.name) as ProfileLandingFragment?
            page?.binding?.tvHeaderName?.text?.isNotEmpty() == true
        }
        // the buttons drop taps within a second of the last one, counted from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return rider to page!!
    }

    @Test
    fun riderSeesTheProfileAndChangesTheName() {
        val server = freshServer()
        val (rider, page) = openProfile(server)
        val binding = page.binding!!
        assertEquals("Asha Rao", binding.tvHeaderName.text.toString())
        assertEquals("+91 9876500001", binding.tvPhone.text.toString())
        assertEquals(View.VISIBLE, binding.tvEmailVerified.visibility)

        binding.etFullName.setText("Asha R Rao")
        assertTrue(binding.btnSubmit.isEnabled)
        binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil("the saved name " + server.received.map { it.path }) { LocalStorage.getInstance(page.requireContext()).user.userFullName == "Asha R Rao" }

        val sent = server.received("auth/api/profile/edit-profile").single().json()
        assertEquals("Asha R Rao", sent.get("full_name").asString)
        assertEquals("Asha R Rao", rider["full_name"])
        assertEquals("Asha R Rao", binding.tvHeaderName.text.toString())
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast())
    }

    /** The submit rules: a blank name or a bad email is refused on the screen and nothing is sent. */
    @Test
    fun blankNameOrBadEmailIsNotSent() {
        val server = freshServer()
        val (_, page) = openProfile(server)
        val binding = page.binding!!
        binding.etFullName.setText("")
        binding.btnSubmit.performClick()
        waitUntil("the name toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(R.string.txt_full_name_can_not_be_empty), ShadowToast.getTextOfLatestToast())
        binding.etFullName.setText("Asha")
        binding.etEmail.setText("asha@")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        binding.btnSubmit.performClick()
        waitUntil("the email toast") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.txt_enter_valid_email) }
        assertEquals(0, server.received("auth/api/profile/edit-profile").size)
    }
}
