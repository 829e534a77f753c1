/*
 * Gson parses a zones-and-vehicles JSON answer, which is placed on a new MapWithRideFragment with
 * selectedBikeCategory 1. MapWithRideTask action 5 then splits the zones into the fragment's Move,
 * Miracle and Dex lists, and the test checks each list's ids in order.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import app.talvelor.bike.models.zonesAndBikesResponse.ZonesAndBikesResponseV2
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomeMapZonesTest.Companion.resetAppSingletons
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home map's zone lists a vehicle kind at a time (MapWithRideTask action 5), from a zones-and-vehicles answer. */
@RunWith(RobolectricTestRunner::class)
class MapZoneListsTest {

    @After
    fun reset() = resetAppSingletons()

    /**
     * The flags are 0 or 1 integers, and category and counts are per zone.
     */
    private fun zone(id: Int, distance: Int, move: Int, miracle: Int, dex: Int, category: Int, miracles: Int, dexes: Int) =
        """{"id":$id,"distance":$distance,"is_move_zone":$move,"is_miracle_zone":$miracle,"is_dex_zone":$dex,
            "bike_category":$category,"miracle_count":$miracles,"dex_count":$dexes}"""

    @Test
    fun nearestMoveZonesFirstAndZonesWithVehiclesBeforeEmptyOnes() {
        val answer = Gson().fromJson(
            """{"is_in_city_boundary":true,"zones":[${zone(1, 900, 1, 1, 0, 0, 0, 0)},${zone(2, 300, 1, 1, 0, 0, 2, 0)},
               ${zone(3, 600, 0, 1, 1, 0, 1, 0)},${zone(4, 100, 0, 0, 0, 5, 0, 3)}]}""",
            ZonesAndBikesResponseV2::class.java
        )
        val fragment = MapWithRideFragment().apply { zonesAndBikesResponseV2 = answer; selectedBikeCategory = 1 }
        // run() is called directly, so the lists are filled before the assertions.
        MapWithRideTask(5, fragment).run()
        // Zone 2 (300 m, two Miracles) comes before zone 1 (900 m, none).
        assertEquals(listOf(2L, 1L), fragment.mMoveZonesListV2.map { it.id })
        // Zone 2 (300 m, 2), then zone 3 (600 m, 1), then zone 1 (900 m, 0).
        assertEquals(listOf(2L, 3L, 1L), fragment.mMiracleZonesListV2.map { it.id })
        // A zone joins the Dex list by its flag or by its vehicles' category.
        assertEquals(listOf(4L, 3L), fragment.mDexZonesListV2.map { it.id })
    }
}
