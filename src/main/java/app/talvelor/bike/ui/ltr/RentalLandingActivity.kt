/*
 * Hosts a tabbed screen whose content area (rootContainer) holds one fragment per
 * bottom-navigation tab, with a Compose bottom bar drawn below it. Each show method either pops
 * the back stack back to its fragment's entry or adds the fragment as a new entry, using the class
 * name as both tag and back-stack name. The view model's selected nav item drives the bar's
 * highlight, and tab clicks and the back callback both update it after switching fragments.
 * onCreate must inflate the binding and read billingTypeId before the first
 * showRentalLandingFragment call, then it launches an onboarding stories screen.
 */
package app.talvelor.bike.ui.ltr

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ActivityRentalLandingBinding
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.BottomNavMenuFragment
import app.talvelor.bike.ui.helpAndSupport.fragments.FirstCategoryListFragment
import app.talvelor.bike.ui.ltr.fragments.RentalLandingFragment
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingViewModel
import app.talvelor.bike.ui.stories.StoriesActivity
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.bottomNavigation.BottomNavItem
import dagger.hilt.android.AndroidEntryPoint
import unnamed.YuluBottomNavBar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RentalLandingActivity : Hilt_RentalLandingActivity() {

    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    /**
     * Created in onCreate; the bottom bar composition dereferences it with !!, which relies on
     * that assignment having run first.
     */
    var localStorage: LocalStorage? = null
    /**
     * Stays null when the launching intent has no billing_type_id extra; it is passed to
     * RentalLandingFragment and also picks which onboarding story opens at the end of onCreate.
     */
    var billingTypeId: Int? = null
    /**
     * Copied from the application singleton in onCreate; when null, both bottom bar flags fall
     * back to false.
     */
    private var homePageAssets: HomePageAssetsResponse? = null
    internal val viewModel: RentalLandingViewModel by viewModels()
    /**
     * Refreshed on each recomposition from the view model flow; the home-tab click reads it to
     * decide between finishing and switching fragments.
     */
    var selectedNavItem: BottomNavItem = BottomNavItem.Home

    internal fun showFirstCategoryFragment() {
        // A non-null result means an entry named after this class is already on the back stack,
        // since the same string is used as tag and back-stack name below.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(FirstCategoryListFragment::class.java.name)
        if (fragment != null) {
            // Flag 0 pops only the entries above the named one, leaving help on top; for example
            // [Landing, Money, Help, Profile] becomes [Landing, Money, Help].
            supportFragmentManager.popBackStack(
                FirstCategoryListFragment::class.java.name, 0)
        } else {
            val firstCategoryFragment = FirstCategoryListFragment()
            val ft = supportFragmentManager.beginTransaction()
            // Added rather than replaced, so fragments lower in the stack keep their views under
            // this one.
            ft.add(binding.rootContainer.id, firstCategoryFragment, FirstCategoryListFragment::class.java.name)
            ft.addToBackStack(FirstCategoryListFragment::class.java.name)
            ft.commit()
        }
    }

    internal fun showBottomNavMenuFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(BottomNavMenuFragment::class.java.name)
        if (fragment != null) {
            supportFragmentManager.popBackStack(
                BottomNavMenuFragment::class.java.name, 0)
        } else {
            val sheetFragment = BottomNavMenuFragment()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(binding.rootContainer.id, sheetFragment, BottomNavMenuFragment::class.java.name)
            ft.addToBackStack(BottomNavMenuFragment::class.java.name)
            ft.commit()
        }
    }

    internal fun showYuluMoneyFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(YuluMoneyDetailsFragment::class.java.name)
        if (fragment != null) {
            supportFragmentManager.popBackStack(
                YuluMoneyDetailsFragment::class.java.name, 0)
        } else {
            val yuluMoneyFrag = YuluMoneyDetailsFragment()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(binding.rootContainer.id, yuluMoneyFrag, YuluMoneyDetailsFragment::class.java.name)
            ft.addToBackStack(YuluMoneyDetailsFragment::class.java.name)
            ft.commit()
        }
    }

    /**
     * Assigned in onCreate; every show method reads binding.rootContainer, so calling them before
     * onCreate throws.
     */
    lateinit var binding: ActivityRentalLandingBinding

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * The launcher's result callback is empty, so whatever StoriesActivity returns is ignored.
     */
    private val storiesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // show RentalLandingFragment if not added, otherwise pop back to it
    @Suppress("DEPRECATION")
    fun showRentalLandingFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag(RentalLandingFragment::class.java.name)
        if (fragment != null) { // fragment exists. remove everything above from backstack
            supportFragmentManager.popBackStack(RentalLandingFragment::class.java.name, 0)
        } else {
            // API 33 and above uses the typed getter; older versions use the untyped one, and as?
            // turns a missing or differently typed extra into null.
            val ltrLeaseDetails: LeaseStatusResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("LEASE_DETAILS", LeaseStatusResponse::class.java) else intent.getParcelableExtra<Parcelable>("LEASE_DETAILS") as? LeaseStatusResponse
            val rentalLandingFragment = RentalLandingFragment()
            // billingTypeId must already be read from the intent, which is why onCreate parses it
            // before calling this method.
            rentalLandingFragment.arguments = bundleOf("LEASE_DETAILS" to ltrLeaseDetails, "billing_type_id" to billingTypeId)
            val ft = supportFragmentManager.beginTransaction()
            // Unlike the other tabs this uses replace, removing whatever views are currently in
            // rootContainer before adding the landing fragment.
            ft.replace(binding.rootContainer.id, rentalLandingFragment, RentalLandingFragment::class.java.name)
            ft.addToBackStack(RentalLandingFragment::class.java.name)
            ft.commit()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = this@RentalLandingActivity
        binding = ActivityRentalLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        localStorage = LocalStorage(this)
        if (YuluConsumerApplication.getInstance().homePageAssets != null) {
            homePageAssets = YuluConsumerApplication.getInstance().homePageAssets!!
        }
        // On API 23 and above the layout draws behind a transparent status bar with dark icons;
        // older versions get a translucent status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.WHITE
        }
        if (intent.hasExtra("billing_type_id")) {
            billingTypeId = intent.getIntExtra("billing_type_id", 0)
        }
        // Network observation runs on the IO dispatcher and is cancelled with the activity's
        // lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO, block = RentalLandingActivityObserveNetworkChangesClosure(this))
        showRentalLandingFragment()
        binding.cvBottomNavigation.setContent {
            // Disposes the composition when the view tree's lifecycle is destroyed instead of when
            // the view detaches.
            binding.cvBottomNavigation.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            selectedNavItem = viewModel.selectedNavItemFlow.collectAsStateWithLifecycle().value
            val isOndcEnabled = homePageAssets?.showOndcNavbar ?: false
            val showMenuDot = homePageAssets?.showMenuDot ?: false
            // The preference is only ever set to true here, so once stored the earn button stays
            // visible even if later assets turn the ONDC navbar off.
            if (isOndcEnabled) CommonUtils.putBooleanPref(localStorage!!.regPrefs, "SHOW_EARN_WITH_YULU_ICON", true)
            YuluBottomNavBar(
                modifier = Modifier.fillMaxWidth(),
                selectedNavItem = selectedNavItem,
                showEarnWithYuluButton = localStorage!!.regPrefs.getBoolean("SHOW_EARN_WITH_YULU_ICON", false),
                showMeuDot = showMenuDot
            ) { clickedNavItem ->
                when (clickedNavItem.itemId) {
                    "action_support" -> {
                        showFirstCategoryFragment()
                        viewModel.selectNavItem(BottomNavItem.GetHelp)
                    }

                    "action_earn" -> {
                        val intent = StoriesActivity.createIntent(activity, StoryTouchPoint.TYPE_ONDC_ONBOARDING, noBack = false)
                        storiesLauncher.launch(intent)
                    }

                    "action_home" -> {
                        // Tapping home while home is already selected closes the activity;
                        // otherwise it pops back to the landing fragment.
                        if (selectedNavItem == BottomNavItem.Home) finish() else showRentalLandingFragment()
                        viewModel.selectNavItem(BottomNavItem.Home)
                    }

                    "action_money" -> {
                        showYuluMoneyFragment()
                        viewModel.selectNavItem(BottomNavItem.YuluMoney)
                    }

                    "action_profile" -> {
                        showBottomNavMenuFragment()
                        viewModel.selectNavItem(BottomNavItem.Profile)
                    }
                }
            }
        }
        // Enabled from the start and tied to this activity's lifecycle, so it overrides default
        // back handling while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With a single entry left, backing out finishes the activity and returns
                // RESULT_OK carrying HIDE_LOADER set to true to the caller.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("HIDE_LOADER", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    supportFragmentManager.popBackStack();
                    // Reads the fragment currently attached to rootContainer, then calls the
                    // matching show method, which pops back to that tag's entry if it is still
                    // stacked, and re-selects the corresponding nav item.
                    val topFragment = supportFragmentManager.findFragmentById(R.id.rootContainer)
                    val currentFragmentTage: String? = topFragment?.tag
                    if (currentFragmentTage == RentalLandingFragment::class.java.name) {
                        showRentalLandingFragment()
                        viewModel.selectNavItem(BottomNavItem.Home)
                    } else if (currentFragmentTage == YuluMoneyDetailsFragment::class.java.name) {
                        showYuluMoneyFragment()
                        viewModel.selectNavItem(BottomNavItem.YuluMoney)
                    } else if (currentFragmentTage == FirstCategoryListFragment::class.java.name) {
                        showFirstCategoryFragment()
                        viewModel.selectNavItem(BottomNavItem.GetHelp)
                    } else if (currentFragmentTage == BottomNavMenuFragment::class.java.name) {
                        showBottomNavMenuFragment()
                        viewModel.selectNavItem(BottomNavItem.Profile)
                    }
                }
            }
        })

        // A billingTypeId of 3 opens the LM onboarding stories; any other value, or none, opens
        // the rental onboarding stories.
        if (billingTypeId == null || billingTypeId != 3) startActivity(StoriesActivity.createIntent(this, StoryTouchPoint.TYPE_RENTAL_ONBOARDING, noBack = false)) else startActivity(StoriesActivity.createIntent(this, StoryTouchPoint.TYPE_LM_ONBOARDING, noBack = false))

    }

}
