package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.di.NetworkModule
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.ltr.awaitMain
import app.talvelor.bike.ui.ltr.placeRiderAt
import app.talvelor.bike.ui.ltr.repository.RentalLandingRepository
import app.talvelor.bike.ui.ltr.resetAppSingletons
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rental landing page far from the service city, and the lease status with no rental. */
@RunWith(RobolectricTestRunner::class)
class RentalLandingTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        placeRiderAt(12.9716, 77.5946)
    }

    @After
    fun clear() = resetAppSingletons()

    /** The view model as Hilt builds it (NetworkModule's Retrofit and RentalLandingApis). */
    private fun viewModel(): RentalLandingPageViewModel {
        val network = NetworkModule()
        return RentalLandingPageViewModel(RentalLandingRepository(network.provideRentalLandingApis(network.provideRetrofit())))
    }

    private fun landing(viewModel: RentalLandingPageViewModel, at: LatLng, product: Int?): Result<LtrLandingPageResponse> {
        // Null means not answered yet; the callback's Result, whether success or failure, ends the
        // wait.
        var result: Result<LtrLandingPageResponse>? = null
        viewModel.fetchLandingPageData(at, product) { result = it }
        awaitMain("the landing data") { result != null }
        // A failure stays wrapped here; callers use getOrThrow, so a refused request fails the
        // test with its own exception.
        return result!!
    }

    @Test
    fun outsideTheServiceCityNothingIsShownAndNoRentalYet() {
        val viewModel = viewModel()
        // far from the service city: outside, nothing to show
        val outside = landing(viewModel, LatLng(28.61, 77.20), 3).getOrThrow()
        assertTrue(outside.is_outside_cb)
        assertTrue(outside.ymax_and_bikes!!.isEmpty())

        var status: Result<LeaseStatusResponse?>? = null
        viewModel.getLeaseStatus(LatLngRequest(12.9716, 77.5946)) { status = it }
        awaitMain("the lease status") { status != null }
        // getOrThrow rethrows a failed call and !! fails on an empty answer; NA is the status
        // expected with no rental.
        assertEquals("NA", status!!.getOrThrow()!!.reservationStatus)
    }
}
