/*
 * setupViews reads the lease handed in under LEASE_DETAILS into the journey view model, registers
 * back handling, a back-stack listener and a network watcher on the IO dispatcher, then builds the
 * bottom bar and subscribes to the view models before the splash fade and the first tab. Tabs and
 * screens are fragments added to rootContainer with their class name as both tag and back-stack
 * name, which lets a later open pop back to the existing copy instead of stacking another. Every
 * lease refresh goes through refreshLease, and the first location both feeds it and starts the KYC
 * details fetch.
 */
package app.talvelor.bike.ui.ltr

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.ActivityLtrBaseBinding
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.dashboard.AlphaUpdateListener
import app.talvelor.bike.ui.dashboard.BackStackChangeHandler
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.ltr.fragments.EndSubscriptionFragment
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapFragment
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.ui.ltr.viewModels.UserKycViewModel
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import app.talvelor.design.bottomNavigation.BottomNavItem
import com.google.android.gms.location.LocationServices
import kotlinx.serialization.json.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Home of a long-term rental: the journey map with its bottom navigation (home, money, help,
 * profile), the KYC nudge, the lease status kept up to date and the screens that the journey
 * view model asks for.
 */
@AndroidEntryPoint
class LtrBaseActivity : Hilt_LtrBaseActivity(), LtrFragmentToActivityCallback {

    /**
     * Filled by Hilt injection; being lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var injectConnectivityObserver: ConnectivityObserver

    @Inject
    lateinit var injectLocalStorage: LocalStorage

    val connectivityObserver: ConnectivityObserver
        get() = injectConnectivityObserver

    /**
     * Assigned in getOverrideView; any access to binding before the view is requested throws,
     * since it is lateinit.
     */
    lateinit var binding: ActivityLtrBaseBinding

    val viewModel: LtrJourneyViewModel by viewModels()

    @JvmField
    val userKycViewModel: Lazy<UserKycViewModel> = viewModels()

    /**
     * Built on the first kycBottomSheet call and then reused, so every nudge shows the same sheet
     * instance.
     */
    private val kycSheet: Lazy<RentalAlertAndNudgeBottomSheet> =
        lazy(LtrBaseActivityRentalAlertAndNudgeBottomSheetClosure2)

    /**
     * Stays null until setupViews copies the injected instance into it.
     */
    var localStorage: LocalStorage? = null
    var securePreferences: SecureSharedPreferences? = null
    var homePageAssets: HomePageAssetsResponse? = null
    var leaseStatus: LeaseStatusResponse? = null
    var lastLocation: Location? = null

    @JvmField
    var currentLocation: Location? = null

    var pendingLeaseFetch = false
    var isLottieDone = false
    var currentBottomNav: BottomNavItem = BottomNavItem.Home

    // Earn tab: stories, then the logistics home when they end with OK.
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LtrResultCallback(this, 1))

    // KYC screen: a RELOAD result fetches the KYC details again.
    val kycResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LtrResultCallback(this, 0))

    override fun getLayoutResId(): Int = R.layout.activity_ltr_base

    override fun getOverrideView(): View {
        // The view is inflated here, so binding exists from the moment the base class takes the
        // root view.
        binding = ActivityLtrBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        localStorage = injectLocalStorage
        securePreferences = SecureSharedPreferences(this, null)
        homePageAssets = YuluConsumerApplication.getInstance().homePageAssets
        // API 33 and later use the typed getParcelableExtra; older versions use the untyped call
        // with a safe cast, so a missing or other-typed extra leaves leaseStatus null.
        leaseStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("LEASE_DETAILS", LeaseStatusResponse::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("LEASE_DETAILS") as? LeaseStatusResponse
        }
        // The view model starts with the lease the launcher passed, possibly null.
        viewModel.leaseStatus = leaseStatus

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, LtrBaseActivityAddBackPressedDispatcherClosure(this))
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeHandler(this, 2))
        // Runs in lifecycleScope on the IO dispatcher, so the network watching is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = LtrBaseActivityObserveNetworkChangesClosure(this))

        createBottomNavigation()
        initObservers()

        // The splash logo fades out first, then the lottie plays over the content.
        fadeOutLogoDrawable {
            // The block handed to the lottie closure hides splashComposeView.
            LtrBaseActivityPlayLottieAndExitSplashClosure(this) {
                binding.splashComposeView.visibility = View.GONE
            }.invoke()
        }

        // The journey map opens at once; it does not wait for the splash fade or the lottie.
        navigateToBottomTab(0)
        fetchCurrentLocation()
    }

    private fun createBottomNavigation() {
        binding.bottomNavContainer.setContent { LtrBaseActivityCreateBottomNavigationClosure1x1(binding.bottomNavContainer, this).invoke() }
    }

    private fun initObservers() {
        // Each observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is at least started.
        viewModel.navSelectionLiveData.observe(this, LtrBaseActivitySamAndroidxLifecycleObserverClosure0(LtrBaseActivityInitObserversClosure(this)))
        userKycViewModel.value.userKycDetailsLiveData.observe(this, LtrBaseActivitySamAndroidxLifecycleObserverClosure0(LtrBaseActivityInitObserversClosure3(this)))
        val onLeaseStatus = LtrBaseActivityInitObserversClosure4(this)
        // Values arrive untyped; anything that is not a LeaseStatusResponse reaches the handler as
        // null.
        viewModel.leaseStatusLiveData.observe(this, LtrBaseActivitySamAndroidxLifecycleObserverClosure0<Any?> { onLeaseStatus(it as? LeaseStatusResponse) })
        viewModel.nudgesLiveData.observe(this, LtrBaseActivitySamAndroidxLifecycleObserverClosure0(LtrBaseActivityInitObserversClosure5(this)))
        val onNavigation = LtrBaseActivityInitObserversClosure6(this)
        // Only a Triple is passed to the navigation handler; any other value is dropped.
        viewModel.handoverLiveData.observe(this, LtrBaseActivitySamAndroidxLifecycleObserverClosure0<Any?> { data ->
            @Suppress("UNCHECKED_CAST")
            (data as? Triple<Boolean, String, Bundle?>)?.let { onNavigation(it) }
        })
    }

    private fun fetchCurrentLocation() {
        try {
            // The fused client may answer with a null location when it has no recent one;
            // currentLocation then keeps its previous value and no KYC fetch starts, while the
            // observer closure still receives the null.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) currentLocation = location
                LtrBaseActivityInitObserversClosure2(this).invoke(location)
                if (location != null) {
                    userKycViewModel.value.getUserKycDetails(location.latitude, location.longitude)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Fades the splash logo layer of the window background from alpha 255 to 0 over 600 ms, then
     * runs onComplete; without the logo layer onComplete runs at once.
     */
    private fun fadeOutLogoDrawable(onComplete: () -> Unit) {
        // Only a LayerDrawable window background that has an item_logo layer can be faded; any
        // other background skips the animation.
        val layerDrawable = window.decorView.background as? LayerDrawable
        val logo = layerDrawable?.findDrawableByLayerId(R.id.item_logo)
        if (logo == null) {
            onComplete()
            return
        }
        val fadeOutAnimator = ValueAnimator.ofInt(255, 0)
        fadeOutAnimator.duration = 600
        fadeOutAnimator.addUpdateListener(AlphaUpdateListener(logo, 1))
        fadeOutAnimator.addListener(LtrBaseActivityFadeOutLogoDrawableFadeOutAnimatorClosure1x2(onComplete))
        fadeOutAnimator.start()
    }

    fun journeyViewModel(): LtrJourneyViewModel = viewModel

    fun kycBottomSheet(): RentalAlertAndNudgeBottomSheet = kycSheet.value

    fun showKycNudge(nudge: LtrNudgeAlertResponse) {
        val sheet = kycBottomSheet()
        // The sheet is shared, so a nudge arriving while it is already added is ignored rather
        // than shown twice.
        if (sheet.isAdded) return
        // The nudge travels to the sheet as a parcelable argument under
        // LTR_NUDGE_OR_ALERT_RESPONSE.
        sheet.arguments = Bundle().apply { putParcelable("LTR_NUDGE_OR_ALERT_RESPONSE", nudge) }
        sheet.show(supportFragmentManager, RentalAlertAndNudgeBottomSheet::class.java.name)
    }

    fun refreshHomeAssets() {
        homePageAssets = YuluConsumerApplication.getInstance().homePageAssets
    }

    /** Asks the server for the lease status at the last known location. */
    fun refreshLease() {
        // lastLocation is preferred over currentLocation; with neither set, the request is sent
        // without coordinates.
        val location = lastLocation ?: currentLocation
        val request = LatLngRequest()
        if (location != null) {
            request.latitude = location.latitude
            request.longitude = location.longitude
        }
        request.showExpired = true
        viewModel.getLeaseStatus(request)
    }

    fun refreshState() {
        // Marks that a lease fetch was asked for before the request is made.
        pendingLeaseFetch = true
        refreshLease()
    }

    fun refreshActivityState() {
        refreshHomeAssets()
        refreshState()
    }

    fun handleRetry(flags: Int) {
        refreshLease()
    }

    fun onLeaseStatusUpdated(response: Any?) {
        viewModel.leaseStatusLiveData.postValue(response)
    }

    fun leaseEndDateUpdated(leaseStatusResponse: LeaseStatusResponse) {
        // Launched in lifecycleScope on its default dispatcher, so the work is dropped if the
        // activity is destroyed first.
        lifecycleScope.launch(block = LtrBaseActivityLeaseEndDateUpdatedClosure(this, leaseStatusResponse))
    }

    fun onWelcomeShown() {
        binding.bottomNavContainer.visibility = View.VISIBLE
    }

    fun bottomNav() {
        binding.bottomNavContainer.visibility = View.VISIBLE
    }

    fun handleBluetoothEnabled() {
        refreshLease()
    }

    fun resumeAfterBluetoothEnabled() {
        navigateToBottomTab(0)
    }

    fun afterFinish() {
        finish()
    }

    fun redirectToLtrHome() {
        viewModel.setBottomNavItem(BottomNavItem.Home)
        binding.bottomNavContainer.visibility = View.VISIBLE
    }

    /**
     * Re-reads the launching intent: help and support or the plan extension open once, then the
     * extras are removed so a later call does not open them again.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // Help wins when both extras are set; OPEN_EXTEND_RENTAL then stays on the intent and is
        // handled by the next call.
        if (intent.getBooleanExtra("OPEN_HELP_AND_SUPPORT", false)) {
            intent.removeExtra("OPEN_HELP_AND_SUPPORT")
            viewModel.setBottomNavItem(BottomNavItem.GetHelp)
            openHelp()
        } else if (intent.getBooleanExtra("OPEN_EXTEND_RENTAL", false)) {
            intent.removeExtra("OPEN_EXTEND_RENTAL")
            // Opens the lease flow on the plan selection screen in extend mode rather than
            // switching a tab here.
            val i = Intent(this, LeaseBaseActivity::class.java)
            i.putExtra("OPEN_FRAG", FragmentConstants.ltrPlanSelectionFragmentName)
            i.putExtra("is_for_extend_lease", true)
            startActivity(i)
        }
    }

    /** Opens the home tab: the journey map, popping back to it when it is already there. */
    fun navigateToBottomTab(flags: Int) {
        binding.bottomNavContainer.visibility = View.VISIBLE
        // popBackStack with flag 0 pops the entries above the one named by the tag, leaving the
        // map on top; this works because showTab names each back-stack entry after its tag.
        val existing = supportFragmentManager.findFragmentByTag(LtrJourneyMapFragment::class.java.name)
        if (existing != null) {
            supportFragmentManager.popBackStack(LtrJourneyMapFragment::class.java.name, 0)
        } else {
            val fragment = LtrJourneyMapFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("LEASE_DETAILS", leaseStatus)
                // billing_type_id falls back to 0 when the launching intent did not carry one.
                putInt("billing_type_id", intent.getIntExtra("billing_type_id", 0))
            }
            showTab(fragment, LtrJourneyMapFragment::class.java.name)
        }
    }

    fun openHelp() = showTabOnce(FirstCategoryListFragment::class.java.name) { FirstCategoryListFragment() }

    fun openMoney() = showTabOnce(YuluMoneyDetailsFragment::class.java.name) { YuluMoneyDetailsFragment() }

    fun openProfile() = showTabOnce(BottomNavMenuFragment::class.java.name) { BottomNavMenuFragment() }

    private fun showTabOnce(tag: String, create: () -> Fragment) {
        // An existing fragment with this tag is brought back by popping above it, so repeated taps
        // never add a second copy.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            supportFragmentManager.popBackStack(tag, 0)
        } else {
            showTab(create(), tag)
        }
    }

    private fun showTab(fragment: Fragment, tag: String) {
        // A commit after the state is saved would throw IllegalStateException, so in that window
        // the tab is not opened at all.
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .add(R.id.rootContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun showEndSubscription(leaseDetails: LeaseStatusResponse?) {
        val fragment = EndSubscriptionFragment()
        fragment.arguments = Bundle().apply { putParcelable("LEASE_DETAILS", leaseDetails) }
        // Added to the back stack, so Back removes the end-subscription screen and shows what was
        // under it.
        addFragmentOnUiThread(fragment, EndSubscriptionFragment::class.java.name, true)
    }

    fun fragmentManagerWithReplaceTransaction(fragment: Fragment, containerId: Int, tag: String) {
        // Replaces whatever is in the given container and, unlike showTab, does not check
        // isStateSaved before committing.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun addFragmentOnUiThread(fragment: Fragment, str: String, z: Boolean) {
        // Posted to the UI thread so callers on other threads can add fragments; z decides whether
        // Back can undo the add.
        runOnUiThread {
            val transaction = supportFragmentManager.beginTransaction()
                .add(R.id.rootContainer, fragment, str)
            if (z) transaction.addToBackStack(str)
            transaction.commit()
        }
    }

    override fun onBackRequested() {
        // Goes through the dispatcher so the registered back callback handles it exactly as a
        // system Back press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onJsonResult(result: JsonObject) {
        // The result is passed on with a fixed swap-vehicle event name to logJsonEvent.
        logJsonEvent("SWAP-VEHICLE-POPUP_SWAP-VEHICLE_CTA-BTN", result)
    }

    companion object {
        const val DEFAULT_ARG: Int = 0
    }
}
