package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.dialogs.imageViewerDialog.FullScreenImageViewPagerDialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home's "Quick ride" opens the ride map: the zones around the rider, with their vehicles, come
 * from the stand-in server and are drawn as markers; a zone's marker shows its vehicles, a kind a tab,
 * and its photos (one opens full size and closes back to the zone's page);
 * where the rider looks on the map, the zones there are loaded (none out of the service area); the
 * walk to the nearest zone is drawn from Google's directions (their stand-in on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {

    @After
    fun forgetTheProcess() = TestHost.resetAppSingletons()

    @Test
    fun zonesNearTheRiderAndTheVehiclesOfATappedZone() {
        val server = TestHost.start()
        // The rider stands between zone 101 and zone 102 (each about 2.5 km away).
        val gps = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)!!
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9568; longitude = 77.6326; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        val home = Screens.home(server)
        Screens.tap(home, "Quick ride")
        val screen = home.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().single()
        Screens.waitFor("the zones' markers") { screen.map?.markers?.size == 2 }
        val markers = screen.map!!.markers.associateBy { it.title }
        // no ride yet: the ride's controls (end, pause and the sheet that holds it) are not there
        assertTrue(Screens.texts(home).none { it in listOf("End ride", "Pause ride", "Nearby zones") } && !screen.binding.bottomSheetLayout.isShown)
        assertEquals(setOf("Koramangala 5th Block", "Indiranagar Metro"), markers.keys)
        // the walk to the nearest zone: Google's directions (the stand-in here) drawn on the map
        val nearest = markers.getValue("Koramangala 5th Block").position
        Screens.waitFor("the walking route") { screen.map!!.polylines.any { it.points.size == 3 } }
        val walk = server.received("maps/api/directions/json").first().query
        assertEquals(listOf("walking", "12.9568,77.6326", "${nearest.latitude},${nearest.longitude}"),
            listOf(walk["mode"], walk["origin"], walk["destination"]))
        val route = screen.map!!.polylines.single { it.points.size == 3 }.points
        for ((drawn, at) in route.zip(listOf(LatLng(12.9568, 77.6326), LatLng(nearest.latitude, 77.6326), nearest))) {
            assertEquals(at.latitude, drawn.latitude, 1e-5)
            assertEquals(at.longitude, drawn.longitude, 1e-5)
        }
        assertEquals(12.9568, server.received("shared/api/v1/bikes-with-zones-and-polygons-v5").last().json().get("currentlatitude").asDouble, 1e-6)

        for ((zone, vehicles) in listOf("Indiranagar Metro" to listOf("MRC0002", "MVA0006"), "Koramangala 5th Block" to listOf("MRC0003", "MVA0001"))) {
            screen.map!!.tapMarker(markers.getValue(zone))
            Screens.waitFor("$zone's first vehicle") { Screens.texts(home).containsAll(listOf(zone, "Miracle", vehicles[0])) }
            // a tab a kind, then the zone's photos
            assertEquals(listOf("Miracle", "Move", "Photos"), Screens.texts(home).filter { it in listOf("Miracle", "Move", "Photos") })
            assertFalse(Screens.texts(home).contains(vehicles[1]))
            Screens.tap(home, "Move")
            Screens.waitFor("$zone's other vehicle") { Screens.texts(home).contains(vehicles[1]) }
            Screens.tap(home, "Photos")
            Screens.waitFor("$zone's photos") { home.findViewById<android.view.View>(app.talvelor.bike.R.id.iv_yulu_zone_photos)?.isShown == true }
            if (zone == "Indiranagar Metro") {
                // a finger on the photo opens it full size over the map; its close control leaves the zone's page on
                Screens.tap(home.findViewById<android.view.View>(app.talvelor.bike.R.id.iv_yulu_zone_photos)!!)
                val viewer = home.supportFragmentManager.fragments.filterIsInstance<FullScreenImageViewPagerDialogFragment>().single()
                Screens.waitFor("the photo full size") { viewer.view?.findViewById<android.view.View>(app.talvelor.bike.R.id.pdv_image_url)?.isShown == true }
                val photo = viewer.view!!.findViewById<android.view.View>(app.talvelor.bike.R.id.pdv_image_url)!!
                val phone = home.window.decorView!!
                assertEquals(listOf(phone.width, phone.height), listOf(photo.width, photo.height))
                Screens.tap(viewer.binding.toolbar.ivLeftIcon)
                Screens.waitFor("the viewer closed") { viewer.dialog?.isShowing != true }
                assertTrue(Screens.texts(home).containsAll(listOf(zone, "Photos")) && home.findViewById<android.view.View>(app.talvelor.bike.R.id.iv_yulu_zone_photos)!!.isShown)
            }
        }

        // The rider looks where there is no service: no zone is listed; back over zone 102, it is.
        screen.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(13.5, 78.2), 15f))
        val asked = { server.received("shared/api/v1/bikes-with-zones-and-polygons-v5").map { it.json().get("latitude").asDouble } }
        Screens.waitFor("no zones out of the city") { asked().size == 2 && "Koramangala 5th Block" !in Screens.texts(home) }
        screen.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.getValue("Indiranagar Metro").position, 15f))
        Screens.waitFor("the zone under the map") { Screens.texts(home).let { "Indiranagar Metro" in it && it.any { t -> t.startsWith("32 min walk") } } }
        assertEquals(listOf(12.9568, 13.5, 12.9784), asked())
    }

    /** The rider near zones 101 and 102 opens Quick ride and taps Indiranagar Metro's marker: its page, tabs shown. */
    private fun indiranagarMetro(server: standin.server.StandInServer) = TestHost.fix(12.9568, 77.6326).let { Screens.home(server) }.also { home ->
        Screens.tap(home, "Quick ride")
        val screen = home.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().single()
        Screens.waitFor("the zones' markers") { screen.map?.markers?.size == 2 }
        screen.map!!.tapMarker(screen.map!!.markers.single { it.title == "Indiranagar Metro" })
        Screens.waitFor("the zone's page") { Screens.texts(home).containsAll(listOf("Move", "Photos")) }
    }

    /** The phone turns while a zone's photo is shown full size: the system makes the viewer again, with the same photos. */
    @Test
    fun thePhotoViewerIsMadeAgainWhenThePhoneTurns() {
        val home = indiranagarMetro(TestHost.start())
        Screens.tap(home, "Photos")
        Screens.waitFor("the zone's photos") { home.findViewById<android.view.View>(app.talvelor.bike.R.id.iv_yulu_zone_photos)?.isShown == true }
        Screens.tap(home.findViewById<android.view.View>(app.talvelor.bike.R.id.iv_yulu_zone_photos)!!)
        fun viewer(at: android.app.Activity) = (at as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FullScreenImageViewPagerDialogFragment>().single()
        val photos = viewer(home).imageUrls.toList()
        // the phone turns: the system keeps the home's state, takes the home down and makes it again from that state
        val state = android.os.Bundle().also { android.app.Instrumentation().callActivityOnSaveInstanceState(home, it) }
        home.finish()
        Screens.follow(home)
        val again = Robolectric.buildActivity(home.javaClass, home.intent).setup(state).get()
        Screens.waitFor("the photo made again") { viewer(again).view?.findViewById<android.view.View>(app.talvelor.bike.R.id.pdv_image_url)?.isShown == true }
        assertEquals(photos, viewer(again).imageUrls.toList())
    }

    @Test
    fun aSanitisedVehicleShowsItsNoticeInTheZonesList() {
        val server = TestHost.start()
        server.state["home.sanitized"] = mapOf("MVA0006" to listOf("Sanitised today", "12 Dec, 9:30 AM"))
        val home = indiranagarMetro(server)
        Screens.tap(home, "Move")
        Screens.waitFor("the Move vehicle") { "MVA0006" in Screens.texts(home) }
        // the notice shows in the vehicle's sanitised block, under its name
        val name = Screens.windows(home).flatMap { w -> ArrayList<android.view.View>().also { w.findViewsWithText(it, "MVA0006", android.view.View.FIND_VIEWS_WITH_TEXT) } }
            .first { it.isShown && it.id == app.talvelor.bike.R.id.tv_move_name }
        assertTrue((name.parent as android.view.View).findViewById<android.view.View>(app.talvelor.bike.R.id.ll_move_sanitized_parent)!!.isShown)
        assertTrue(Screens.texts(home).containsAll(listOf("Sanitised today", "12 Dec, 9:30 AM")))
    }

    @Test
    fun aRefusedListOfZonesLetsTheMapAskAgain() {
        val server = TestHost.start()
        // the back end can't list the vehicles when the map opens (status 503 in its answer)
        server.state["home.vehiclesDown"] = true
        val home = Screens.home(server)
        Screens.tap(home, "Quick ride")
        val screen = home.supportFragmentManager.fragments.filterIsInstance<MapWithRideFragment>().single()
        val asked = { server.received("shared/api/v1/bikes-with-zones-and-polygons-v5").size }
        Screens.waitFor("the refused list") { asked() == 1 }
        server.state["home.vehiclesDown"] = false
        // where the rider looks next, the zones are asked again and drawn
        screen.map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(12.9784, 77.6408), 15f))
        Screens.waitFor("the zones there") { asked() == 2 && screen.map!!.markers.isNotEmpty() }
    }
}
