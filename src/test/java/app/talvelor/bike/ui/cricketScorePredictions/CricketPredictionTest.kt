/*
 * Runs the cricket prediction screen, opened from the home by a deep link, against a server from
 * TestHost. The first test submits a pick, checks the team in the request body, opens the
 * leaderboard, then sets the server's match-started flag for match 101 and opens the link again to
 * see the next match and the earlier result. The second test takes the server offline before
 * asking for the leaderboard, then checks that the fragment's progress overlay is hidden and that
 * a toast reports the failure.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import android.view.View
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.SocialRoutes

/**
 * Cricket predictions through the "cricketPrediction" link from the open home: the server's match,
 * a pick submitted, the leaderboard; once that match has started, the next match and the result.
 */
@RunWith(RobolectricTestRunner::class)
class CricketPredictionTest {

    @After
    fun stop() = TestHost.resetAppSingletons()

    @Test
    fun riderPredictsAMatchAndSeesTheNextOne() {
        val server = TestHost.start()
        Screens.home(server)
        val contest = Screens.link("https://links.rides.example/cricketPrediction")
        // On a class mismatch the message shows what Screens.opened recorded.
        assertEquals(Screens.opened.toString(), CricketPredictionActivity::class.java, contest.javaClass)
        Screens.waitFor("the match's teams") { Screens.texts(contest).containsAll(listOf("Bengaluru Blasters", "Mumbai Mariners")) }

        Screens.tap(contest, "Mumbai Mariners")
        Screens.tap(contest, "Submit")
        Screens.waitFor("the prediction sent") { server.received("chome/api/v1/submit-contest-response").isNotEmpty() }
        // single() requires exactly one submission, and its selectedTeam must be the tapped team.
        assertEquals("Mumbai Mariners", server.received("chome/api/v1/submit-contest-response").single().json()["selectedTeam"].asString)
        Screens.tap(contest, "Leaderboard")
        Screens.waitFor("the leaderboard") { Screens.texts(contest).containsAll(listOf("Your score", "You")) }

        // The key is MATCH_STARTED with "101" appended, so the flag applies only to the match with
        // that id.
        server.state[SocialRoutes.MATCH_STARTED + "101"] = true
        // Opening the link again yields a new screen, read as next rather than contest.
        val next = Screens.link("https://links.rides.example/cricketPrediction")
        Screens.waitFor("the next match and the result") {
            Screens.texts(next).containsAll(listOf("Delhi Dashers", "Chennai Chargers", "Bengaluru Blasters vs Mumbai Mariners: Bengaluru Blasters won"))
        }
        // The earlier result is shown without any "points won" line.
        assertTrue(Screens.texts(next).none { it.contains("points won") })
    }

    /** The leaderboard opened while the back end is down (503): its progress overlay goes once the request failed, and the rider is told. */
    @Test
    fun aFailedLeaderboardHidesItsProgress() {
        val server = TestHost.start()
        Screens.home(server)
        val contest = Screens.link("https://links.rides.example/cricketPrediction") as CricketPredictionActivity
        Screens.waitFor("the match's teams") { Screens.texts(contest).contains("Mumbai Mariners") }
        // Set only after the teams loaded, so only the later leaderboard request meets the offline
        // server.
        server.state["server.offline"] = true
        Screens.tap(contest, "Leaderboard")
        Screens.waitFor("the leaderboard asked") { server.received("chome/api/v1/get-contest-leaderboard-details").isNotEmpty() }
        // The request being recorded does not mean its failure was handled yet; settling lets the
        // failure path run before the overlay is read.
        Screens.settle(1000)
        // The fragment is looked up by a tag equal to its class name.
        val board = contest.supportFragmentManager.findFragmentByTag(CricketPredictionLeaderBoardFragment::class.java.name) as CricketPredictionLeaderBoardFragment
        assertEquals(View.GONE, board.leaderboardBinding.clProgress.visibility)
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())
    }
}
