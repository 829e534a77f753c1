package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Intent
import android.widget.EditText
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.dashboard.DestinationSearchActivity
import app.talvelor.bike.ui.ltr.LtrScreens
import app.talvelor.bike.ui.ltr.placeRiderAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Destination search, from the rentals' landing ("Search for location"): the rider's recent places,
 * then the places that match what the rider types (Google's places service, whose stand-in runs on
 * this machine); a query that matches nothing says so; the picked place is looked up and shown on
 * the landing.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationSearchTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    @Test
    fun theRiderSearchesTwiceAndPicksAPlace() {
        val server = TestHost.start()
        placeRiderAt(12.9716, 77.5946)
        // a place the rider went to before, as the back end keeps it
        @Suppress("UNCHECKED_CAST")
        (server.state["search.recent"] as MutableMap<String, List<Map<String, Any>>>)["501"] = listOf(mapOf(
            "title" to "Ulsoor Lake", "address" to "Halasuru, Bengaluru", "destination_latitude" to 12.9830,
            "destination_longitude" to 77.6190, "created_dt" to 1765000000))
        val home = Screens.home(server)
        Screens.tap(home, "Rentals")
        val screens = LtrScreens().apply { activity = home }
        var next: Intent? = null
        Screens.waitFor("the landing") { screens.nextStarted()?.also { next = it } != null }
        screens.open(next!!)
        val landing = screens.activity
        screens.follow() // its onboarding stories
        Screens.waitFor("the stories") { "Start renting" in screens.texts() }
        Screens.tap(screens.activity, "Start renting")
        Screens.waitFor("the stations") { "Y-Max Indiranagar" in Screens.texts(landing) }

        Screens.tap(landing, "Search for location")
        val asked = shadowOf(landing).nextStartedActivityForResult
        val search = Robolectric.buildActivity(DestinationSearchActivity::class.java, asked.intent).setup().get()
        Screens.waitFor("the recent places") { Screens.texts(search).containsAll(listOf("Recent", "Ulsoor Lake", "Halasuru, Bengaluru")) }

        val box = search.findViewById<EditText>(R.id.et_search)!!
        box.setText("park")
        Screens.waitFor("the parks") { "Cubbon Park" in Screens.texts(search) }
        assertEquals(listOf("park", "Search results", "Cubbon Park", "Kasturba Road, Bengaluru"), Screens.texts(search))
        box.setText("atlantis")
        // the list redraws on its next layout
        Screens.waitFor("no place") { Screens.texts(search) == listOf("atlantis", "No places found") }
        box.setText("metro")
        Screens.waitFor("the stations") { "MG Road Metro Station" in Screens.texts(search) }
        assertEquals(listOf("park", "atlantis", "metro"), server.received("maps/api/place/autocomplete/json").map { it.query["input"] })
        assertEquals("12.9716,77.5946", server.received("maps/api/place/autocomplete/json").last().query["location"])

        Screens.tap(search, "MG Road Metro Station")
        Screens.waitFor("the pick") { search.isFinishing }
        assertEquals("place-mg-road-metro", server.received("maps/api/geocode/json").single().query["place_id"])
        // Android hands the result back to the landing
        shadowOf(landing).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Screens.waitFor("the place on the landing") { "MG Road Metro Station, Mahatma Gandhi Road, Bengaluru" in Screens.texts(landing) }
    }
}
