package app.talvelor.bike.dialogs.serverDown

import android.content.Intent
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.retrofit.SharedTestSupport
import app.talvelor.bike.retrofit.SharedTestSupport.await
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.rentaloffline.FakeAndroidKeyStore
import app.talvelor.bike.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer

/** The server-down screen (opened by the client on a 5xx): its retry asks again and, once answered, restarts the app. */
@RunWith(RobolectricTestRunner::class)
class ServerDownDialogFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun start() {
        // the screen's view model wants the Android keystore (Hilt's master key); ltr's test stand-in gives it
        FakeAndroidKeyStore.install()
        server = TestHost.start()
        // the device reads the screen's sound clips (R.raw); Robolectric knows no media unless told
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        SharedTestSupport.firstStart()
    }

    @After
    fun stop() {
        server.stop()
        SharedTestSupport.reset()
    }

    @Test
    fun retryingOnceTheServerIsBackRestartsFromTheSplash() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActionsActivity::class.java)
            .putExtra("OPEN_FRAG", FragmentConstants.serverDownDialogFragmentName)
        val activity = Robolectric.buildActivity(ActionsActivity::class.java, intent).setup().get()
        val screen = await("the screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<ServerDownDialogFragment>().firstOrNull()
        }
        // the status check found the server up: the retry is held back for the countdown
        await("the countdown") { if (!screen.binding.btRetry.isEnabled) true else null }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(screen.retryDurationMillis + 1000))
        await("the retry button") { if (screen.binding.btRetry.isEnabled) true else null }

        Screens.tap(screen.binding.btRetry)
        val next = await("the splash") {
            (shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
                ?.takeIf { it.component != null }
        }
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // the tap, then the refresh that found the server back
        Screens.waitFor("the refresh's event") { server.state["shared.trackedEvents"] == listOf("SERVER-DOWN_RETRY_CTA-BTN", "SERVER-DOWN-SCREEN") }
    }
}
