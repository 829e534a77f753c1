package app.talvelor.bike.ui.kyc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.onboarding.AccountTestSupport
import app.talvelor.bike.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The KYC screens open as the profile's KYC entry starts them, and show the checks the server asks for. */
@RunWith(RobolectricTestRunner::class)
class KycTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    @Test
    fun theProfilesKycEntryShowsTheDocumentsToUpload() {
        val app = RuntimeEnvironment.getApplication()
        val fromProfile = Intent(app, KycActivity::class.java)
            .putExtra("service_type_id", AppConstants.ServiceTypes.PROFILE.id.toInt())
        val rider = AccountTestSupport.Rider(fromProfile) { AccountTestSupport.signedInRider(it, LocalStorage.getInstance(app)) }
        repeat(10) { if ("1. Government ID" !in texts(rider.activity.window.decorView)) rider.settle() }
        val shown = texts(rider.activity.window.decorView)
        val checks = rider.server.received("chome/api/v2/check-kyc-required")
        assertTrue("$shown ${checks.size}", shown.containsAll(listOf("Complete KYC", "1. Government ID", "Pending")))
        val check = checks.last().json()
        assertEquals(AppConstants.ServiceTypes.PROFILE.id.toInt(), check.get("service_type_id").asInt)
    }

    private fun texts(v: View): List<String> = when {
        v is ViewRootForTest -> compose(v.semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun compose(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { compose(it) }
}
