package app.talvelor.bike.logistics

import android.location.Location
import java.time.Duration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.models.ondc.UpdateAvailabilityRequest
import app.talvelor.bike.models.ondc.order.CreateOndcApiRequest
import app.talvelor.bike.models.ondc.order.OrderDetailRequest
import app.talvelor.bike.models.ondc.order.UpdateOrderStatusRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the logistics part's tests share: the app's network pieces as Hilt builds them, the partner's place, waiting. */
object LogisticsTestSupport {

    /** OndcRepository as NetworkModule provides it (the app's Retrofit, OndcApis). */
    fun repository(): OndcRepositoryImpl {
        val network = NetworkModule()
        return network.provideOndcRepository(network.provideOndcApis(network.provideRetrofit())) as OndcRepositoryImpl
    }

    /** The phone's network is up and validated (what ConnectivityObserver checks), and the observer of the app. */
    fun online(): ConnectivityObserver {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        return ConnectivityObserver(app, cm)
    }

    /** The partner stands here (the last fix that the screens and the service read). */
    fun standAt(latitude: Double, longitude: Double) {
        app.talvelor.bike.TestHost.fix(latitude, longitude)
        UpdatedLocation.lastLocation = Location("test").apply { this.latitude = latitude; this.longitude = longitude }
    }

    /** Runs the main looper until [done] holds. */
    fun awaitMain(what: String = "the answer", done: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, done)

    /** A registered partner who went online at (lat, lon): the id of the order the server offered. */
    fun partnerWithOffer(lat: Double, lon: Double): Long = runBlocking {
        val repo = repository()
        repo.createOndcUser(CreateOndcApiRequest(lat, lon)).getOrThrow()
        repo.updateAvailability(UpdateAvailabilityRequest("en", 1, lat, lon)).getOrThrow()
        standAt(lat, lon)
        repo.getOrderDetails(OrderDetailRequest("en", lat, lon)).getOrThrow().orderId!!
    }

    /** Takes an offered order through accept, pickup and drop to the customer's OTP, through the repository. */
    fun toTheDoor(orderId: Long) = runBlocking {
        val repo = repository()
        suspend fun step(status: String, lat: Double? = null, lon: Double? = null) =
            repo.updateOrderStatus(UpdateOrderStatusRequest(lat, lon, status, orderId = orderId)).getOrThrow()
        val order = repo.getOrderDetails(OrderDetailRequest("en", null, null, orderId)).getOrThrow()
        step("accepted")
        step("reach_pickup_location", order.pickup_address.latitude, order.pickup_address.longitude)
        while (repo.updatePreparationState(app.talvelor.bike.models.ondc.order.UpdatePreparationApiRequest(orderId))
                .getOrThrow().order_status != "ready_to_pick") Unit
        step("order_pick")
        repo.updateOrderStatus(UpdateOrderStatusRequest(null, null, "otp_verify", pickupOtp(orderId), orderId = orderId)).getOrThrow()
        step("reach_drop", order.drop_address.latitude, order.drop_address.longitude)
        standAt(order.drop_address.latitude, order.drop_address.longitude)
    }

    /** The OTP that the vendor tells the partner at the pickup (the stand-in server's state). */
    @Suppress("UNCHECKED_CAST")
    private fun pickupOtp(orderId: Long) = ((standin.server.StandInServer.current().state["logistics.orders"] as Map<Long, Map<String, Any?>>)[orderId]!!["pickup_otp"] as String)

    /** The app's singletons outlive a test's Application: drop them after each test. */
    fun resetAppSingletons() {
        UpdatedLocation.lastLocation = null
        app.talvelor.bike.TestHost.resetAppSingletons()
    }
}
