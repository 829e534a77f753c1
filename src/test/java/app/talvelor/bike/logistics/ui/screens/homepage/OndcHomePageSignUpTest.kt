/*
 * Tests the profile-name update through the shared view model, and the home page view model's
 * error paths, against the test server. The first test registers a user through the repository and
 * then saves a name. It checks that local storage keeps a name only while the server accepts it.
 * The second test fetches the home state for an unregistered partner, then runs the registration
 * body with no coordinates. Each error message is awaited on the main looper.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.LogisticsTestSupport.awaitMain
import app.talvelor.bike.logistics.LogisticsTestSupport.online
import app.talvelor.bike.logistics.LogisticsTestSupport.repository
import app.talvelor.bike.logistics.LogisticsTestSupport.resetAppSingletons
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker
import app.talvelor.bike.logistics.di.RingtoneHelper
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.home.UpdateUserProfileRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiRequest
import app.talvelor.bike.models.ondc.home.UsersStateAndOrdersRequest
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** The partner's profile name, and the server's refusals (the home page's sign-up and going on duty: DeliveryPartnerTest). */
@RunWith(RobolectricTestRunner::class)
class OndcHomePageSignUpTest {

    private lateinit var server: StandInServer
    /**
     * A getter, so each use reads the current test's Application rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = TestHost.start()
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    /**
     * Builds a fresh home page view model on each call, so no view model state is shared between
     * tests.
     */
    private fun homeViewModel() =
        OndcHomePageViewModel(repository(), LocalStorage.getInstance(app), RingtoneHelper(app), online())

    @Test
    fun theProfileNameIsKeptOnlyWhenTheServerTakesIt() {
        // runBlocking finishes the registration on the server before any profile update is sent.
        runBlocking { repository().createOndcUser(CreateOndcApiRequest(12.97, 77.59)) }
        val storage = LocalStorage.getInstance(app)
        val shared = LogisticsSharedViewModel(SavedStateHandle(), repository(), storage, LogisticsPermissionChecker(app), online())
        shared.updateUserProfile(UpdateUserProfileRequest("Ravi Kumar"))
        // The stored name appears only once the server's answer has been handled, so the wait
        // watches storage rather than the request.
        awaitMain { storage.regPrefs.getString("LOGISTICS_USER_NAME", null) != null }
        assertEquals("Ravi Kumar", storage.regPrefs.getString("LOGISTICS_USER_NAME", null))
        // refused (blank name): the stored name stays
        shared.updateUserProfile(UpdateUserProfileRequest(" "))
        // A name is already stored, so storage cannot signal the second answer. The wait counts
        // requests to the endpoint instead, two in all.
        awaitMain { server.received("y-app-oms/api/v1/update-user-profile").size == 2 }
        // The short pause gives the refused answer time to be handled before the stored name is
        // read again.
        Thread.sleep(100)
        assertEquals("Ravi Kumar", storage.regPrefs.getString("LOGISTICS_USER_NAME", null))
    }

    @Test
    fun unregisteredOrUnlocatedPartnersGetTheServersMessage() {
        val vm = homeViewModel()
        // No user was created in this test, so the server answers with its not-registered message.
        vm.fetchUsersStateAndOrders(UsersStateAndOrdersRequest("en", null, null, "1"))
        awaitMain { vm.errorMessage.value != null }
        assertEquals("Not registered as a delivery partner", vm.errorMessage.value)
        // A refused fetch leaves userState unset.
        assertNull(vm.userState.value)
        // registering with no location fix is refused
        vm.viewModelScope.launch(Dispatchers.IO, block = OndcHomePageViewModelCreateOndcUserClosure(vm, CreateOndcApiRequest(null, null)))
        awaitMain { vm.errorMessage.value == "Your location is needed to register" }
        // The refused registration sets no order.
        assertNull(vm.ondcOrder.value)
    }
}
