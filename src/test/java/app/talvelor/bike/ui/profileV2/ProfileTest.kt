package app.talvelor.bike.ui.profileV2

import android.os.Looper
import android.widget.CheckBox
import android.widget.LinearLayout
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.kyc.KycActivity
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.onboarding.AccountTestSupport.Rider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.signedInRider
import app.talvelor.bike.ui.onboarding.AccountTestSupport.users
import app.talvelor.bike.ui.profileV2.activity.ProfileActivity
import app.talvelor.bike.ui.profileV2.fragments.ChangePasswordFragment
import app.talvelor.bike.ui.profileV2.fragments.CompanyListingFragment
import app.talvelor.bike.ui.profileV2.fragments.ProfileFormFragment
import app.talvelor.bike.ui.profileV2.fragments.ProfileLandingFragment
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.ui.profileV2.dialogs.SelectGenderBottomSheet
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.wallet.MoneyTestSupport
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertTrue
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The profile of a returning rider, from the home's Profile tab (its menu's header): the server's
 * values, then edits that the server keeps (name and email, a company, the password), and the
 * profile's KYC entry.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    /** The rider as the server knows them now (the device keeps an older copy), the home, the profile. */
    private fun openProfile(): Pair<Rider, ProfileLandingFragment> {
        val r = Rider { server ->
            val rider = signedInRider(server, LocalStorage.getInstance(org.robolectric.RuntimeEnvironment.getApplication()))
            rider["full_name"] = "Asha Rao Kumar"
            rider["gender_id"] = 2
            rider["compony_ids"] = arrayListOf(3)
            rider["password"] = "OldPass123"
        }
        assertEquals(MapWithJourneyActivity::class.java, r.activity.javaClass)
        // the home's Profile tab shows the menu; its header ("View profile") opens the profile; the
        // tab tapped again keeps the one menu
        Screens.tap(r.activity, "Profile")
        Screens.tap(r.activity, "Profile")
        assertEquals(1, (r.activity as MapWithJourneyActivity).supportFragmentManager.fragments.count { it is BottomNavMenuFragment })
        Screens.tap(r.activity, "View profile")
        r.follow()
        assertEquals(ProfileActivity::class.java, r.activity.javaClass)
        val page = r.fragment(ProfileLandingFragment::class.java)
        r.until("the server's profile") { page.binding!!.tvHeaderName.text.toString() == "Asha Rao Kumar" }
        // the buttons drop taps within a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return r to page
    }

    @Test
    fun riderSeesTheServersProfileAndEditsIt() {
        val (r, page) = openProfile()
        val b = page.binding!!
        assertEquals("Female", b.tvGender.text.toString())
        assertEquals("Globex Tech", b.tvCompany.text.toString())

        b.etFullName.setText("Asha R Kumar")
        b.etEmail.setText("asha.k@example.org")
        r.tap(b.btnSubmit)
        val rider = users(r.server)["501"]!!
        r.until("the saved name") { rider["full_name"] == "Asha R Kumar" }
        assertEquals("asha.k@example.org", rider["email"])
        r.until("the shown name") { b.tvHeaderName.text.toString() == "Asha R Kumar" }

        // the new address's verification sheet: later
        Screens.tap(r.activity, "Later")
        r.settle(1500)
        r.tap(b.tvCompany)
        r.settle()
        val list = r.fragment(CompanyListingFragment::class.java).requireView()
        r.tap(list.findViewById<LinearLayout>(R.id.ll_companies)!!.getChildAt(0) as CheckBox)
        r.tap(list.findViewById<android.view.View>(R.id.btn_save)!!)
        r.until("the companies shown") { b.tvCompany.text.toString() == "Acme Logistics, Globex Tech" }
        r.settle(1500)
        r.tap(b.btnSubmit)
        r.until("the saved companies") { rider["compony_ids"] == listOf(1, 3) }
    }

    @Test
    fun theProfilesKycEntryOpensTheKyc() {
        val (r, page) = openProfile()
        assertEquals("Add", page.binding!!.tvKycCta.text.toString())
        r.tap(page.binding!!.tvKycCta)
        r.follow()
        r.until("the KYC groups") { "1. Government ID" in Screens.texts(r.activity) }
        assertEquals(KycActivity::class.java, r.activity.javaClass)
        val check = r.server.received("chome/api/v2/check-kyc-required").last().json()
        assertEquals(AppConstants.ServiceTypes.PROFILE.id.toInt(), check.get("service_type_id").asInt)
    }

    /** The password from the home's menu (its "Password" row): a mismatch and a wrong password refused, then changed. */
    @Test
    fun riderChangesThePasswordFromTheMenu() {
        val r = Rider { server ->
            signedInRider(server, LocalStorage.getInstance(org.robolectric.RuntimeEnvironment.getApplication()), password = "OldPass123")
        }
        r.menu("Password")
        val sheet = r.fragment(ChangePasswordFragment::class.java).binding!!
        sheet.etCurrentPassword.setText("OldPass123")
        sheet.etNewPassword.setText("NewPass789")
        sheet.etConfirmPassword.setText("NewPass788")
        r.settle()
        assertEquals("Password did not match", sheet.tvNewPasswordError.text.toString())
        sheet.etCurrentPassword.setText("Wrong12345")
        sheet.etConfirmPassword.setText("NewPass789")
        r.settle(1500)
        r.tap(sheet.btnSubmit)
        r.until("the refusal") { ShadowToast.getTextOfLatestToast() == "Your current password is incorrect" }
        assertEquals("OldPass123", users(r.server)["501"]!!["password"])
        sheet.etCurrentPassword.setText("OldPass123")
        r.settle(1500)
        r.tap(sheet.btnSubmit)
        r.until("the change") { ShadowToast.getTextOfLatestToast() == "Password changed successfully" }
        assertEquals("NewPass789", users(r.server)["501"]!!["password"])
    }

    /**
     * The profile form that a top-up asks for when the device keeps no email: Done on the email
     * field opens the company sheet; a company picked there, then the kept gender picked again,
     * leaves the form's Submit on.
     */
    @Test
    fun theTopUpsProfileFormKeepsTheCompanyPickWhenTheKeptGenderIsPickedAgain() {
        val r = Rider { server ->
            val storage = LocalStorage.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            val rider = signedInRider(server, storage)
            rider["email"] = null
            rider["gender_id"] = 2
            rider["selected_gender"] = mapOf("gender_id" to 2, "gender_title" to "Female", "is_selected" to true)
            storage.saveUser(storage.user.apply { email = null })
            server.state["money.balance.${rider["phone"]}"] = 80.0
        }
        MoneyTestSupport.gpsFix()
        Screens.tap(r.activity, "Money")
        r.until("the money page") { r.activity.findViewById<android.view.View>(R.id.add_money_btn)?.isShown == true }
        r.tap(r.activity.findViewById<android.view.View>(R.id.add_money_btn)!!)
        r.follow()
        assertEquals(ActionsActivity::class.java, r.activity.javaClass)
        r.until("the top-up") { "₹350.00" in Screens.texts(r.activity) }
        r.tap(r.activity.findViewById<android.view.View>(R.id.payNow)!!)
        val form = r.fragment(ProfileFormFragment::class.java)
        r.until("the form") { form.isAdded && form.localStorage.user.genderItem != null }
        r.settle()
        assertEquals("Female", form.binding.genderText.text.toString())
        // Done on the email field: no company kept yet, so the company sheet opens; one picked and saved
        form.binding.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        r.settle()
        val sheet = r.fragment(AddCompanyBottomSheet::class.java).requireView()
        r.tap(sheet.findViewById<android.view.ViewGroup>(R.id.rv_company)!!.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!)
        r.tap(sheet.findViewById<android.view.View>(R.id.btn_submit)!!)
        r.until("the company pick") { form.binding.submitButton.isEnabled }
        // the sheet saved the pick and stays; its close button leads back to the form
        r.tap(sheet.findViewById<android.view.View>(R.id.iv_close)!!)
        // the gender that the profile holds, picked again
        r.tap(form.binding.genderText)
        val genders = r.fragment(SelectGenderBottomSheet::class.java).requireView().findViewById<android.view.ViewGroup>(R.id.ll_gender_list)!!
        r.tap((0 until genders.childCount).map { (genders.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView }.single { it.text == "Female" })
        assertTrue(form.binding.submitButton.isEnabled)
    }
}
