/*
 * Runs the launch screen: it sets up an edge-to-edge window, starts an anonymous Firebase sign-in,
 * and splits on whether local storage reports a registered user. Registered users go straight to
 * checkForUserAuthentication, which loads the app config and design tokens and then requests home
 * page data. Unregistered users first see the splash logo fade before an exit closure runs, and a
 * check with no pending auth shows the onboarding sheet. The authCheckPending and splashExited
 * fields carry that split between onCreate, the check and the closures that call back into it.
 * Home page data arriving, or a timeout, ends in navigateAfterHomeLoad, which picks the next
 * screen from the assets' redirect value.
 */
package app.talvelor.bike.ui.onboarding

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.data.stories.StoriesDownloader
import app.talvelor.bike.databinding.ActivityOnBoardingBinding
import app.talvelor.bike.models.requestObjects.BikePayLoadRequest
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.dashboard.AlphaUpdateListener
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.TaskCompleteHandler
import app.talvelor.bike.ui.freshchatService.ParcelExtras
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.BatterySwapProcessActivity
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.onboarding.callback.OnBoardingCallback
import app.talvelor.bike.ui.onboarding.viewmodel.HomePageOnboardingViewModel
import app.talvelor.bike.ui.testRide.TestRideActivity
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.DesignSystemConfigJson
import app.talvelor.design.designSystem.UiDesignHelper
import app.talvelor.design.models.DesignSystemConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

class OnBoardingActivity : Hilt_OnBoardingActivity(), OnBoardingCallback, BaseScreenShotCaptureUtilityV2 {

    /**
     * Supplies registration state and the preference stores; navigateAfterHomeLoad checks
     * isInitialized before reading it.
     */
    @Inject
    lateinit var localStorage: LocalStorage

    lateinit var binding: ActivityOnBoardingBinding
    /**
     * Kept so the sheet is created only once and so the progress calls can reach it.
     */
    private var onboardingFragment: OnBoardingFragment? = null
    @JvmField var firebaseAuth: FirebaseAuth? = null
    /**
     * Becomes true once the splash phase is over, either directly for registered users or from a
     * closure that then runs the authentication check.
     */
    var splashExited = false
    private val viewModel: HomePageOnboardingViewModel by viewModels()

    /**
     * Copied from isUserRegistered in onCreate; true selects the config and home data path in
     * checkForUserAuthentication, and false selects the onboarding sheet.
     */
    @JvmField var authCheckPending = true
    /**
     * Also copied from isUserRegistered, and forwarded as the play_launch_animation extra on every
     * screen navigateAfterHomeLoad starts.
     */
    var playLaunchAnimation = true
    /**
     * Computed on first access, which is when onCreate hands it to the view model as its platform
     * tag.
     */
    private val version: String by lazy(OnBoardingActivityVersionClosure2)

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("APP LAUNCH onCreate Onboarding Activity")
        // On M and later the layout draws behind a transparent status bar with dark icons; older
        // versions get a translucent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.statusBarColor = Color.WHITE
        }
        // Hides the navigation bar; on R and later a swipe shows it briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.hide(WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        // Hilt performs field injection inside super.onCreate, so localStorage is read only after
        // this call, while the window setup above runs before it.
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Suppresses the close transition through overrideActivityTransition from API 34, through
        // ParcelExtras on API 33, and through overridePendingTransition below 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0, 0)
            } else {
                ParcelExtras.removeOnBoardingTransition(this)
            }
        } else {
            overridePendingTransition(0, 0)
        }
        viewModel.platformTag = version
        // Registered users skip the splash fade and go straight to the authentication check; the
        // same flag decides whether the next screen plays its launch animation.
        authCheckPending = localStorage.isUserRegistered()
        playLaunchAnimation = localStorage.isUserRegistered()
        viewModel.localStorage = LocalStorage(this)
        firebaseAuth = FirebaseAuth.getInstance()
        // Anonymous sign-in starts on every launch, and its result goes to TaskCompleteHandler
        // with tag 1; nothing below waits for it.
        firebaseAuth?.signInAnonymously()
            ?.addOnCompleteListener(TaskCompleteHandler(this, 1) as OnCompleteListener<AuthResult>)
        if (authCheckPending.not()) {
            // Runs when the logo fade ends or is cancelled, or at once if there is no logo layer
            // or reading the background throws.
            val exitFunction: () -> Unit = OnBoardingActivityPlayLottieAndExitSplashClosure(this)
            try {
                // The window background must be a layer list holding an item_logo layer; any other
                // background skips the fade.
                val background = window.decorView.background as? LayerDrawable
                val itemLogo = background?.findDrawableByLayerId(R.id.item_logo)

                if (itemLogo != null) {
                    // Over 600 ms the value steps from 255 down to 0, and each step goes to
                    // AlphaUpdateListener together with the logo drawable.
                    val animator = ValueAnimator.ofInt(255, 0) // from opaque to transparent
                    animator.duration = 600
                    animator.addUpdateListener(AlphaUpdateListener(itemLogo, 2))
                    animator.addListener(object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationStart(animation: android.animation.Animator) {}
                        override fun onAnimationRepeat(animation: android.animation.Animator) {}
                        override fun onAnimationCancel(animation: android.animation.Animator) = exitFunction()
                        override fun onAnimationEnd(animation: android.animation.Animator) = exitFunction()
                    })
                    animator.start()
                } else {
                    exitFunction()
                }
            } catch (ignored: Exception) {
                exitFunction()
            }
        } else {
            // No fade on this path: the splash counts as exited at once.
            splashExited = true
            checkForUserAuthentication()
        }
        // Every emission, null included, is stored on the application object and then leads to
        // navigation; non-null data is also saved as JSON under HOME_PAGE_ASSETS_RESPONSE, while
        // null is only reported to analytics.
        viewModel.homePageAssets.observe(this) { data ->
            Timber.d("Home page data received")
            YuluConsumerApplication.getInstance().homePageAssets = data
            if (data != null) {
                localStorage.regPrefs.edit { putString("HOME_PAGE_ASSETS_RESPONSE", Gson().toJson(data)) }
            } else {
                AnalyticsHelper.getInstance().trackEvent("HOME_PAGE_ASSETS_DATA_NULL")
            }
            navigateAfterHomeLoad(this@OnBoardingActivity)
        }
    }

    /**
     * Handles pre-authentication steps such as fetching app configurations and home page data.
     * Initializes the OnboardingFragment if the user is not yet authenticated.
     */
    fun checkForUserAuthentication() {
        // True for registered users, who load config and home data; false clears the stored token
        // and shows the onboarding sheet.
        if (authCheckPending) {
            lifecycleScope.launch {
                // Sends the locale's display name, for example English, not a language code; falls
                // back to en when no locale is found.
                val currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                viewModel.fetchAppConfigData(currentLocale?.displayLanguage ?: "en") { appConfigResponse ->
                    if (appConfigResponse.isSuccess) {
                        // On success the config is published on the application object before the
                        // design tokens are chosen.
                        val configResponse = appConfigResponse.getOrNull()
                        YuluConsumerApplication.getInstance().appConfig = configResponse
                        // A DESIGN_TOKEN saved in device prefs wins over the bundled design JSON.
                        val json = if (localStorage.devicePrefs.contains("DESIGN_TOKEN")) {
                            Gson().fromJson(
                                localStorage.devicePrefs.getString("DESIGN_TOKEN", null),
                                DesignSystemConfig::class.java
                            )
                        } else {
                            Gson().fromJson(
                                DesignSystemConfigJson.designSystemConfigJson,
                                DesignSystemConfig::class.java
                            )
                        }
                        Timber.d("User authentication token initiation starts => $json")
                        // A token set that parses to null or lacks color, elements or typography
                        // is replaced by the bundled default, so a partial saved set never reaches
                        // UiDesignHelper.
                        if (json == null || json.color == null || json.elements == null || json.typography == null) {
                            val defaultJson =
                                Gson().fromJson<DesignSystemConfig>(
                                    DesignSystemConfigJson.designSystemConfigJson,
                                    DesignSystemConfig::class.java
                                )
                            UiDesignHelper.initialize(defaultJson)
                        } else {
                            UiDesignHelper.initialize(json)
                        }
                        // A null config stores false for the leaderboard flag.
                        val isEnabled = configResponse?.isReferralLeaderboardEnabled ?: false
                        localStorage.regPrefs.edit { putBoolean("is_referral_leaderboard_enabled", isEnabled) }
                    }
                    // Failures only reach analytics; nothing here retries or navigates.
                    appConfigResponse.exceptionOrNull()?.let {
                        AnalyticsHelper.getInstance().trackEvent("APP_HOME_SCREEN_DETAILS_API_FAILURE")
                    }
                }
                // The device's current location fills both the current and the target coordinates
                // of the home page request.
                try {
                    val bikePayLoadRequest = BikePayLoadRequest()
                    bikePayLoadRequest.currentlatitude =
                        LocationHelper.getInstance().latLng.latitude
                    bikePayLoadRequest.currentlongitude =
                        LocationHelper.getInstance().latLng.longitude
                    bikePayLoadRequest.latitude = LocationHelper.getInstance().latLng.latitude
                    bikePayLoadRequest.longitude = LocationHelper.getInstance().latLng.longitude

                    // Only TimeoutCancellationException is caught here, and on that path
                    // navigation happens directly instead of through the homePageAssets observer.
                    viewModel.fetchHomePageDataWithTimeout(bikePayLoadRequest)

                } catch (e: TimeoutCancellationException) {
                    Timber.d("No Home page data, open home screen directly")
                    AnalyticsHelper.getInstance().trackEvent("OME_PAGE_ASSETS_API_TIMEOUT_REACH")
                    // fallback logic
                    navigateAfterHomeLoad(this@OnBoardingActivity)
                }
            }
        } else {
            // Unregistered users lose any stored TOKEN before the sheet appears.
            val editor = localStorage.regPrefs.edit()
            editor.remove("TOKEN")
            editor.apply()
            // The null check keeps repeat calls from stacking a second sheet, and nothing here
            // clears the field afterwards.
            if (onboardingFragment == null) {
                Timber.d("OnBoardingFragment called")
                onboardingFragment = OnBoardingFragment()
                onboardingFragment?.isCancelable = true
                onboardingFragment?.show(
                    supportFragmentManager,
                    OnBoardingFragment::class.java.name
                )
            } else {
                Timber.d("OnBoardingFragment already added")
            }
        }
    }

    /** A request of the onboarding sheet runs: its progress shows over it. */
    override fun startProgress() {
        // The isAdded check drops calls made before the sheet is attached or after it is gone.
        onboardingFragment?.takeIf { it.isAdded }?.showProgress()
    }

    override fun stopProgress() {
        // Uses the same guard as startProgress, so a hide request without an attached sheet does
        // nothing.
        onboardingFragment?.takeIf { it.isAdded }?.hideProgress()
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Navigates to the appropriate screen (Wynn, LTR, Home Map, etc.) based on user state
         * and the environment's home page assets.
         */
        fun navigateAfterHomeLoad(activity: OnBoardingActivity) {
            var intent: Intent
            // Scene transition options are built once and reused by most launches; the battery
            // swap launch goes without them.
            var options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
            // If injection has not happened yet, falls back to the map screen without reading any
            // stored assets.
            if (!activity::localStorage.isInitialized) {
                intent = Intent(activity, MapWithJourneyActivity::class.java)
                intent.putExtra("play_launch_animation", activity.playLaunchAnimation)
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), options.toBundle())
                activity.finish()
            } else {
                activity.localStorage.let { localStorage ->
                    val homePageAssets = activity.localStorage.homePageAssets
                    // Stories start only outside the LTR flow and only when the outside-city flag
                    // is exactly false. For example, wynn_home with the flag false runs it, but
                    // with the flag null or no assets it does not.
                    if (homePageAssets?.redirect_url != "ltr_home" && homePageAssets?.is_outside_city_boundry == false) {
                        StoriesDownloader.init(activity)
                    }
                    if (homePageAssets != null) {
                        when (homePageAssets.redirect_url) {
                            "wynn_home" -> {
                                intent = Intent(activity, WynnBaseActivity::class.java)
                                intent.putExtra(
                                    "play_launch_animation",
                                    activity.playLaunchAnimation
                                )
                                activity.startActivity(intent, options.toBundle())
                            }

                            "ltr_home" -> {
                                // The rental card supplies the billing type for LTR; without one
                                // the extra is 0.
                                val homePageCard =  homePageAssets.home_page_cards?.find { it.tag == "rental" }
                                val swapProcessType =
                                    AppConstants.SwapProcessType.fromId(
                                        activity.localStorage.regPrefs.getInt(
                                            "SWAP_PROCESS_TYPE",
                                            -1
                                        )
                                    )
                                // A stored swap type with id 2 to 5 resumes the battery swap
                                // screen, and a missing type or any other id goes to LTR. For
                                // example, 3 resumes the swap, but 6 does not.
                                if (swapProcessType != null && swapProcessType.id >= 2 && swapProcessType.id < 6) {
                                    intent =
                                        Intent(activity, BatterySwapProcessActivity::class.java)
                                    intent.putExtra(
                                        "play_launch_animation",
                                        activity.playLaunchAnimation
                                    )
                                    activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                                    activity.finish()
                                    // Returns early, so the final overridePendingTransition below
                                    // is skipped on this path.
                                    return
                                } else {
                                    intent = Intent(activity, LtrBaseActivity::class.java)
                                    val billingTypeId =
                                        homePageCard?.billing_type_id ?: 0
                                    intent.putExtra(
                                        "billing_type_id",
                                        billingTypeId
                                    )
                                    intent.putExtra(
                                        "play_launch_animation",
                                        activity.playLaunchAnimation
                                    )
                                    activity.startActivity(
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                                        options.toBundle()
                                    )
                                    activity.overridePendingTransition(0, 0)
                                    // Only the LTR branch clears KotlinUtility.isLaunchPending.
                                    KotlinUtility.isLaunchPending = false
                                }
                            }

                            "test_ride_wynn" -> {
                                intent = Intent(activity, TestRideActivity::class.java)
                                intent.putExtra(
                                    "play_launch_animation",
                                    activity.playLaunchAnimation
                                )
                                activity.startActivity(
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                                    options.toBundle()
                                )
                            }

                            "shared_home" -> {
                                // The device id travels as the GOTO_QUICK_RIDE extra.
                                intent = Intent(activity, MapWithJourneyActivity::class.java).putExtra(
                                        "GOTO_QUICK_RIDE",
                                        YuluConsumerApplication.getInstance().deviceId
                                    )
                                intent.putExtra(
                                    "play_launch_animation",
                                    activity.playLaunchAnimation
                                )
                                activity.startActivity(
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                                    options.toBundle()
                                )
                            }

                            else -> {
                                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                                // The AtomicReference carries the parsed status into the closure
                                // that runs on the IO dispatcher.
                                val wynnStatus = AtomicReference<WynnStatusResponse?>()
                                val wynnStatusString = activity.localStorage.wynnStatusResponse
                                // A missing saved status, or one that parses to null, falls back
                                // to the map screen.
                                if (wynnStatusString != null) {
                                    wynnStatus.set(
                                        CommonUtils.fromJson(
                                                WynnStatusResponse::class.java,
                                                wynnStatusString
                                            ) as WynnStatusResponse?
                                    )
                                }
                                if (wynnStatus.get() != null) {
                                    // The closure receives the activity, the status and the
                                    // options, and finish below is called without waiting for it.
                                    activity.lifecycleScope.launch(
                                        Dispatchers.IO,
                                        block = OnBoardingActivityRedirectToWynnOrHomeClosure2x1(activity, wynnStatus, options)
                                    )
                                } else {
                                    intent = Intent(activity, MapWithJourneyActivity::class.java)
                                    intent.putExtra(
                                        "play_launch_animation",
                                        activity.playLaunchAnimation
                                    )
                                    activity.startActivity(
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                                        options.toBundle()
                                    )
                                }
                            }
                        }
                        // Finishes after every when branch except the swap path, which has already
                        // finished and returned.
                        activity.finish()
                    } else {
                        // With no home page assets at all, the map screen opens.
                        intent = Intent(activity, MapWithJourneyActivity::class.java)
                        intent.putExtra(
                            "play_launch_animation",
                            activity.playLaunchAnimation
                        )
                        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), options.toBundle())
                        activity.finish()
                    }
                }
            }
            // Runs after every path except the early swap return and turns off this activity's
            // exit animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
