package app.talvelor.bike.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ActivitySplashBinding
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.language.ChooseLanguageActivity
import app.talvelor.bike.ui.onboarding.OnBoardingActivity
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity
import app.talvelor.bike.util.LocalStorage
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The launcher. It plays the splash video (SplashVideoPreparedListener starts it,
 * SplashVideoCompletionListener reports its end, SplashVideoErrorListener reports a failure) while
 * startProcessForAppLaunch reads the launch data (install referrer, dynamic link, promo code,
 * referral code, launch source). When both are done it hands on to OnBoardingActivity, which shows
 * a new user the onboarding and takes a registered user through the config and home-page loading
 * to the home screen.
 */
class SplashActivity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding

    lateinit var localStorage: LocalStorage

    val installReferrerClient: Lazy<InstallReferrerClient> = lazy {
        InstallReferrerClient.newBuilder(this).build()
    }

    /** True once the splash video has ended, or at once when there is no video to play. */
    var splashVideoFinished = false

    /** True once checkForUserExits has read all the launch data. */
    var userCheckDone = false

    private var nextScreenOpened = false

    /**
     * The notification channels that startProcessForAppLaunch creates: channel "0", "1", ... is
     * named by the entry at that index and described by the entry beside it.
     */
    val channelIds: Array<String> by lazy { resources.getStringArray(R.array.start_notification_channel_names) }

    val channelDescriptions: Array<String> by lazy {
        resources.getStringArray(R.array.start_notification_channel_descriptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        localStorage = LocalStorage.getInstance(this)
        applyProdUrl()
        // the client for the base URL just applied: the app's code reads its static RestClient.api
        RestClient.getInstance()
        playSplashVideo()
        startProcessForAppLaunch()
    }

    /**
     * Plays res/raw/splash_video through the listeners beside this class. Without that resource
     * there is nothing to wait for.
     */
    fun playSplashVideo() {
        val videoId = resources.getIdentifier("splash_video", "raw", packageName)
        if (videoId == 0) {
            splashVideoFinished = true
            return
        }
        binding.videoView.setOnPreparedListener(SplashVideoPreparedListener(this))
        binding.videoView.setOnCompletionListener(SplashVideoCompletionListener(this))
        binding.videoView.setOnErrorListener(SplashVideoErrorListener(this))
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/$videoId"))
    }

    fun onSplashVideoFinished() {
        splashVideoFinished = true
        openNextScreenIfReady()
    }

    /** Opens the next screen once the video has ended and the launch data has been read. */
    fun openNextScreenIfReady() {
        if (!splashVideoFinished || !userCheckDone || nextScreenOpened || isFinishing) {
            return
        }
        nextScreenOpened = true
        // A link that opens the app for a registered rider goes through the location check,
        // which hands it on to handleDeepLink (PermissionAndGpsActivity.navigateToNext).
        val linkForRider = intent?.data != null && localStorage.isUserRegistered
        // A first run (no language stored) chooses the language, then the permissions, then the onboarding.
        val firstRun = localStorage.getLanguage() == null
        val next = Intent(this, if (firstRun) ChooseLanguageActivity::class.java else if (linkForRider) PermissionAndGpsActivity::class.java else OnBoardingActivity::class.java)
        intent?.extras?.let { next.putExtras(it) }
        next.data = intent?.data
        startActivity(next)
        finish()
    }

    override fun onDestroy() {
        if (installReferrerClient.isInitialized()) {
            try {
                installReferrerClient.value.endConnection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/**
 * Reads the install referrer once the referrer service is connected: getReferralCode stores the
 * referral code and the UTM values it carries.
 */
fun checkForInstallReferrerListener(activity: SplashActivity): InstallReferrerStateListener =
    object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.getReferralCode()
                }
            } else {
                Timber.d("Install referrer not available: %d", responseCode)
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            Timber.d("Install referrer service disconnected")
        }
    }

/**
 * Handles the dynamic link the app was opened with (null when there is none or on failure): a
 * referral link's "code" parameter is stored as the referral code.
 */
fun checkForFirebaseReferralAndDeeplinkParamsCallback(activity: SplashActivity): (Any?) -> Unit = { result ->
    val link = (result as? PendingDynamicLinkData)?.link
    if (link != null) {
        try {
            val code = link.getQueryParameter("code")
            if (!code.isNullOrBlank()) {
                activity.localStorage.saveReferralCode(code.trim())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The app was restarted after the server refused the session: tell the user to sign in again. */
fun checkForUserExitsUnauthorized(activity: SplashActivity) {
    Toast.makeText(activity, activity.getString(R.string.splash_session_expired), Toast.LENGTH_LONG).show()
}

/** The launch data has been read: go on as soon as the splash video has ended too. */
fun checkForUserExitsSecond(activity: SplashActivity) {
    activity.userCheckDone = true
    activity.openNextScreenIfReady()
}
