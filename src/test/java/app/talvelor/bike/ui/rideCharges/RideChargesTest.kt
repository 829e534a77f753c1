package app.talvelor.bike.ui.rideCharges

import app.talvelor.bike.ui.endRideShared.RidesTestSupport.awaitMain
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.resetAppSingletons
import app.talvelor.bike.ui.endRideShared.RidesTestSupport.standAt
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rides part's job "ride charges": the screen shows the tariffs of the rider's city; outside every city the request fails. */
@RunWith(RobolectricTestRunner::class)
class RideChargesTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        standAt(12.9716, 77.5946)
    }

    @After
    fun stop() {
        server.stop()
        resetAppSingletons()
    }

    /** The screen, as the deposit sheet opens it (SecurityDepositClickListener): the city's tariffs, a tab each. */
    @Test
    fun theScreenShowsTheTariffsOfTheRidersCity() {
        LocalStorage.getInstance(RuntimeEnvironment.getApplication()).saveLastUserLocation(LastUserLocation(12.9716, 77.5946, 10f))
        val activity = Robolectric.buildActivity(ActionsActivity::class.java,
            Intent().putExtra("OPEN_FRAG", FragmentConstants.rideChargesFragmentName)).setup().get()
        fun texts(v: View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        awaitMain("the tariffs") { "Unlock" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertEquals("Bengaluru", activity.findViewById<TextView>(R.id.tvCity)!!.text.toString())
        assert(shown.containsAll(listOf("Move", "Miracle", "Move - pay as you ride", "Unlock", "\u20b910.00",
            "Ride (every 1 min)", "\u20b92.00", "Pause (a min)", "\u20b90.50"))) { shown.toString() }
        assertEquals("12.9716", server.received("sd/api/v2/getTariffStatsV1").single().query["userLatitude"])
    }

    @Test
    fun outsideEveryCityTheRequestFails() {
        val vm = RideChargesViewModel()
        vm.onGetRideChargesDetails(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
        awaitMain { vm.requestFailed.value != null }
        assertEquals(false, vm.requestFailed.value)
        assertNull(vm.rideCharges.value)
    }
}
