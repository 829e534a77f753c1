package app.talvelor.bike.ui.wynn

import android.content.Intent
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.wynn.fragments.WynnPlanSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/** Buying a battery plan for a Wynn reservation: the plan screen loads the vehicle and its day options. */
@RunWith(RobolectricTestRunner::class)
class WynnPlanSelectionTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
        signInWynnOwner("42")
    }

    @After
    fun stop() {
        server.stop()
        releaseWynnApp()
    }

    private fun open(reservationId: String): WynnBaaSPurchaseActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WynnBaaSPurchaseActivity::class.java)
            .putExtra("OPEN_FRAG", FragmentConstants.wynnPlanSelectionFragmentName)
            .putExtra("reservation_id", reservationId)
        return Robolectric.buildActivity(WynnBaaSPurchaseActivity::class.java, intent).setup().get()
    }

    private fun WynnBaaSPurchaseActivity.planScreen() =
        supportFragmentManager.findFragmentByTag(WynnPlanSelectionFragment::class.java.name) as WynnPlanSelectionFragment

    @Test
    fun thePlanScreenLoadsTheReservationsVehicleAndItsDayOptions() {
        val activity = open("42")
        awaitWynn("day options") { (activity.planScreen().binding?.chipGroupDaysSelection?.childCount ?: 0) > 0 }
        val screen = activity.planScreen()
        assertEquals("Battery plans", screen.binding!!.tvToolbarTitle.text.toString())
        assertEquals(3, screen.availableBike?.bikeCategory)
        // two vehicles as chips, the first checked; its day options (7, 15, 30 days and custom) as chips
        assertEquals(2, screen.binding!!.vehicleChipGroup.childCount)
        assertEquals(4, screen.binding!!.chipGroupDaysSelection.childCount)
        // the default day chip checked, and the plans for that day asked for
        assertEquals(1, screen.binding!!.chipGroupDaysSelection.checkedChipId)
        awaitWynn("plans for the day") { server.received("chome/api/v1/baas-available-plans").isNotEmpty() }
        assertEquals(7, server.received("chome/api/v1/baas-available-plans").last().json()["days"].asInt)
        val asked = server.received("chome/api/v1/baas-available-duration").single().json()
        assertEquals("42", asked["reservation_id"].asString)
        assertEquals(6, asked["service_type_id"].asInt)
    }
}
