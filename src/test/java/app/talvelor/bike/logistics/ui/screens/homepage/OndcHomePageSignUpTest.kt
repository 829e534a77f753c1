package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.TestHost
import app.talvelor.bike.logistics.LogisticsTestSupport.awaitMain
import app.talvelor.bike.logistics.LogisticsTestSupport.online
import app.talvelor.bike.logistics.LogisticsTestSupport.repository
import app.talvelor.bike.logistics.LogisticsTestSupport.resetAppSingletons
import app.talvelor.bike.logistics.LogisticsTestSupport.standAt
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker
import app.talvelor.bike.logistics.di.RingtoneHelper
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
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

/** The logistics part's job "sign-up and profile": the home page registers the partner, who then goes online and names himself. */
@RunWith(RobolectricTestRunner::class)
class OndcHomePageSignUpTest {

    private lateinit var server: StandInServer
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

    private fun homeViewModel() =
        OndcHomePageViewModel(repository(), LocalStorage.getInstance(app), RingtoneHelper(app), online())

    @Test
    fun aNewPartnerIsRegisteredWhereHeStandsAndGoesOnline() {
        standAt(12.9716, 77.5946)
        val vm = homeViewModel()
        // the home screen's first effect: no ONDC_CREATED flag yet, so the partner is created (and earnings asked)
        vm.viewModelScope.launch(block = OndcHomePageLogisticsHomeScreenClosure5x1(vm, lazy { LocalStorage.getInstance(app) }))
        awaitMain("${vm.ondcOrder.value} ${vm.userEarning.value} ${vm.errorMessage.value}") { vm.ondcOrder.value != null && vm.userEarning.value != null }
        assertEquals("Registered as a delivery partner", vm.ondcOrder.value!!.message)
        assertEquals("₹0.00", vm.userEarning.value!!.titleValue)
        assertEquals(12.9716, server.received("y-app-oms/api/v1/create-ondc-user").single().json()["latitude"].asDouble, 0.0)

        vm.fetchUsersStateAndOrders(UsersStateAndOrdersRequest("en", 12.9716, 77.5946, "1"))
        awaitMain { vm.userState.value != null }
        assertEquals("offline", vm.userState.value!!.userCurrentState)
        assertEquals(77.5946, vm.userState.value!!.data!!.registration_lon!!, 0.0)

        // the availability switch: online, and the server offers an order
        vm.viewModelScope.launch(Dispatchers.IO, block = OndcHomePageViewModelUpdateAvailabilityClosure(vm, UpdateAvailabilityRequest("en", 1, 12.9716, 77.5946)))
        awaitMain { vm.updateAvailabilityErrorState.value != null }
        assertEquals(false, vm.updateAvailabilityErrorState.value)
        vm.fetchUsersStateAndOrders(UsersStateAndOrdersRequest("en", 12.9716, 77.5946, "1"))
        awaitMain { vm.userState.value?.mostRecentOrderStatus == "allotted" }
    }

    @Test
    fun theProfileNameIsKeptOnlyWhenTheServerTakesIt() {
        runBlocking { repository().createOndcUser(CreateOndcApiRequest(12.97, 77.59)) }
        val storage = LocalStorage.getInstance(app)
        val shared = LogisticsSharedViewModel(SavedStateHandle(), repository(), storage, LogisticsPermissionChecker(app), online())
        shared.updateUserProfile(UpdateUserProfileRequest("Ravi Kumar"))
        awaitMain { storage.regPrefs.getString("LOGISTICS_USER_NAME", null) != null }
        assertEquals("Ravi Kumar", storage.regPrefs.getString("LOGISTICS_USER_NAME", null))
        // refused (blank name): the stored name stays
        shared.updateUserProfile(UpdateUserProfileRequest(" "))
        awaitMain { server.received("y-app-oms/api/v1/update-user-profile").size == 2 }
        Thread.sleep(100)
        assertEquals("Ravi Kumar", storage.regPrefs.getString("LOGISTICS_USER_NAME", null))
    }

    @Test
    fun unregisteredOrUnlocatedPartnersGetTheServersMessage() {
        val vm = homeViewModel()
        vm.fetchUsersStateAndOrders(UsersStateAndOrdersRequest("en", null, null, "1"))
        awaitMain { vm.errorMessage.value != null }
        assertEquals("Not registered as a delivery partner", vm.errorMessage.value)
        assertNull(vm.userState.value)
        // registering with no location fix is refused
        vm.viewModelScope.launch(Dispatchers.IO, block = OndcHomePageViewModelCreateOndcUserClosure(vm, CreateOndcApiRequest(null, null)))
        awaitMain { vm.errorMessage.value == "Your location is needed to register" }
        assertNull(vm.ondcOrder.value)
    }
}
