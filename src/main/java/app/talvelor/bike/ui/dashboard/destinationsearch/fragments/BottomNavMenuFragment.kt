/*
 * Shows a menu page whose entries come from a remote config JSON and sends each tapped entry to a
 * screen, a broadcast or an analytics event. When it attaches, the host activity picks sourceType.
 * initViews builds the list and the shared adapter, and onResume asks the view model for menu
 * details with that sourceType and loads the profile image. The lease status observer stores each
 * result in secure prefs and in the activity-scoped journey view model. Adapter taps reach
 * onMenuFeatureSelected through the redirect id.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.base.RoundCornersTransform
import app.talvelor.bike.databinding.FragmentMenuPageBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.bottomNavMenuModel.BottomNavMenuModel
import app.talvelor.bike.models.bottomNavMenuModel.HomeMenu
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.BottomNavMenuAdapter
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.MenuItemId
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BNavMenuToActivityInterface
import app.talvelor.bike.ui.kyc.KycActivity
import app.talvelor.bike.ui.wynn.adapters.WynnMenuItemId
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.BottomNavMenuViewModel
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.SecureSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BottomNavMenuFragment :
    KotlinBaseFragmentBindingViewModel<BottomNavMenuViewModel, FragmentMenuPageBinding>(
        BottomNavMenuViewModel::class.java
    ) {

    companion object {
        const val BUNDLE_LEASE_DETAILS_NAME = "LEASE_DETAILS"
        const val NAV_MENU_EXTRA_KEY = "NAV_MENU_EXTRA_KEY"
        const val INTENT_ACTION_BAD_FRAGMENT = "app.talvelor.bike.INTENT_ACTION_BAD_FRAGMENT"
        const val INTENT_ACTION_BAD_NEW_ACTIVITY = "app.talvelor.bike.INTENT_ACTION_BAD_NEW_ACTIVITY"
        const val FRAGMENT_KEY = "FRAGMENT_KEY"
        const val FRAGMENT_MENU_CALL_US = "FRAGMENT_MENU_CALL_US"
        const val FRAGMENT_PASSWORD = "FRAGMENT_PASSWORD"
        const val FRAGMENT_SETTINGS = "FRAGMENT_SETTINGS"
    }

    /**
     * Every use goes through ?., so calls made before the binding is set, such as hideLoader, do
     * nothing.
     */
    var binding: FragmentMenuPageBinding? = null
    var menuModel: BottomNavMenuModel? = null
    var leaseStatus: LeaseStatusResponse? = null
    var securePrefs: SecureSharedPreferences? = null
    /**
     * This same list instance is handed to the adapter, and initViews clears and refills it in
     * place rather than replacing it.
     */
    val menuItems = ArrayList<HomeMenu>()
    /**
     * Exposed to Java as a plain field; it keeps "LTR" unless onAttach finds a shared-ride host.
     */
    @JvmField
    var sourceType: String = "LTR"
    /**
     * Scoped to the host activity, so its lease status is the one the LTR journey screens see.
     */
    val activityViewModel: LtrJourneyViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        { inflater, parent, attach -> FragmentMenuPageBinding.inflate(inflater, parent, attach) }

    override fun setBinding(viewBinding: ViewBinding) {
        binding = viewBinding as FragmentMenuPageBinding
    }

    override fun initObservers() {
        // Only errors and the lease status are observed; the menu list itself comes from remote
        // config in initViews. A failed menu request only hides the loader.
        viewModel.errorLiveData.observe(this) {
            hideLoader()
        }
        viewModel.leaseStatus.observe(this) { status ->
            // Kept for the menu's lease entries and shared with the LTR flow's view model.
            leaseStatus = status
            // securePrefs is created in initViews; if it is still null here, only the save is
            // skipped.
            securePrefs?.saveLeaseStatus(status)
            activityViewModel.leaseStatusLiveData.value = status
        }
    }

    /**
     * Built in a property initializer because AndroidX requires launchers to be registered before
     * the fragment is created. A child result of 939 is passed up as RESULT_OK with the child's
     * data, and the host is finished; any other code is ignored.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                939 -> {
                    activity?.setResult(Activity.RESULT_OK, it.data)
                    activity?.finish()
                }
            }

        }

    override fun initViews() {
        securePrefs = SecureSharedPreferences(requireActivity(), null)
        YuluConsumerApplication.getInstance().logEventSafely("MENU-HOME-SCREEN")
        // Stays null when the fragment was created without arguments.
        leaseStatus = arguments?.getParcelable(BUNDLE_LEASE_DETAILS_NAME)

        setupRecyclerView()

        val cardModel = Gson().fromJson(
            YuluConsumerApplication.getInstance().remoteConfig.getString("BOTTOM_NAV_MENU"),
            BottomNavMenuModel::class.java
        )
        // The model is stored later, by a coroutine, so menuModel is still null when initViews
        // returns.
        setCard(cardModel)
        val menuListModel = Gson().fromJson(
            YuluConsumerApplication.getInstance().remoteConfig.getString("BOTTOM_NAV_MENU"),
            BottomNavMenuModel::class.java
        )
        // Rebuilt from the config string each time views are set up, so entries do not pile up
        // across view recreation.
        menuItems.clear()
        // A null model or homeMenuList leaves the menu empty, because the list was cleared just above.
        menuListModel?.homeMenuList?.let { homeMenuList ->
            menuItems.addAll(
                homeMenuList
            )
        }
        adapter.notifyItemChanged(0, menuItems.size)
    }

    private fun setCard(model: BottomNavMenuModel?) {
        // Dispatchers.Main always posts instead of running inline, so the assignment happens on a
        // later main-thread turn.
        lifecycleScope.launch(Dispatchers.Main) {
            menuModel = model
        }
    }

    override fun setClickListeners() {
        binding?.b?.setOnClickListener(FragmentClickListener(this, 2))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is neither activity leaves sourceType at its default "LTR".
        try {
            if (context is MapWithJourneyActivity) {
                sourceType = "Shared"
            } else if (context is LtrBaseActivity) {
                sourceType = "LTR"
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            e.message
        }
    }

    override fun onResume() {
        super.onResume()

        // Asked on every resume, so the lease status is fetched again when the user comes back to
        // this screen.
        viewModel.onGetBottomMenuNavDetails(sourceType)

        val userProfile = LocalStorage.getInstance(context).user

        //User Profile Image Setup
        if (userProfile.userProfile.isNullOrEmpty()
            || userProfile.name.isNullOrEmpty()
        ) {

            if (binding?.c != null) {
                val transformation = RoundCornersTransform(10f)
                // invalidate drops Picasso's memory copy, and NO_CACHE skips the disk cache, so
                // the image is downloaded again on each resume.
                Picasso.get().invalidate(menuModel?.userDetails?.userImage)

                Picasso.get().load(menuModel?.userDetails?.userImage)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .transform(transformation)
                    .resize(100, 100)
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(binding?.c)
            }
        } else {
            loadUserImage()
        }
    }

    fun hideLoader() {
        binding?.e?.visibility = View.GONE
        binding?.d?.cancelAnimation()
    }

    /**
     * If the stored user has no image URL, the config image URL is copied into it and persisted.
     * Then the config image, not the stored one, is displayed. Example: stored "" and config
     * "a.jpg" gives stored "a.jpg" and then a load of "a.jpg".
     */
    fun loadUserImage() {
        val userProfile = LocalStorage.getInstance(context).user?.userProfile
        if (userProfile.isNullOrEmpty()) {
            LocalStorage.getInstance(context).user?.userProfile =
                menuModel?.userDetails?.userImage ?: ""
            // saveUser writes out the user object after its userProfile is set, and a null user is
            // passed as is.
            LocalStorage.getInstance(requireContext()).saveUser(
                LocalStorage.getInstance(requireContext()).user?.also {
                    it.userProfile = menuModel?.userDetails?.userImage

                }
            )
        }


        // An empty URL is skipped because Picasso rejects empty paths, so the view keeps whatever
        // it already shows.
        val userImage = menuModel?.userDetails?.userImage ?: ""
        if (userImage.isNotEmpty()) {
            val transformation = RoundCornersTransform(10f)
            Picasso.get().invalidate(userImage)

            Picasso.get().load(userImage)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(transformation)
                .resize(100, 100)
                .centerCrop()
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(binding?.c)
        }
    }

    fun setupRecyclerView() {
        binding?.f?.itemAnimator
        binding?.f?.layoutManager = LinearLayoutManager(requireContext())
        binding?.f?.adapter = adapter
    }

    /**
     * Lazy so that setupRecyclerView makes it on first use. Selections pass only the item's
     * redirectId on to onMenuFeatureSelected.
     */
    val adapter: BottomNavMenuAdapter by lazy {
        BottomNavMenuAdapter(
            object : BNavMenuToActivityInterface {
                override fun onMenuItemSelected(itemId: MenuItemId) {
                    onMenuFeatureSelected(itemId.redirectId)
                }

                override fun onWynnMenuItemSelected(itemId: WynnMenuItemId) {
                    // The Wynn menu has its own sheet; nothing to do here.
                }
            },
            menuItems
        )
    }

    /**
     * Uses the same event name as the screen-open log, told apart by the EVENT_FEATURES field.
     */
    private fun logMenuFeature(feature: String) {
        YuluConsumerApplication.getInstance().logEventJsonSafely(
            "MENU-HOME-SCREEN",
            app.talvelor.bike.util.buildJsonObject { putString("EVENT_FEATURES", feature) }
        )
    }

    /**
     * Sends an implicit broadcast carrying the fragment name under FRAGMENT_KEY. With
     * CATEGORY_DEFAULT added, a receiver's intent filter matches only if it declares that
     * category.
     */
    private fun sendFragmentBroadcast(action: String, fragmentName: String) {
        activity?.sendBroadcast(
            Intent(action).putExtra(FRAGMENT_KEY, fragmentName).addCategory(Intent.CATEGORY_DEFAULT)
        )
    }

    /**
     * Feature keys come from remote config; an unknown key is ignored. Entries whose screens are
     * not part of this app (redeem code, income, lease details, payments, rental details) are only
     * logged.
     */
    fun onMenuFeatureSelected(feature: String) {
        // Keys match exactly, with case. Some logged names differ from their keys ("PASSWORD" logs
        // "CHANGE_PASSWORD", "PAYMENTS" logs "PAYMENT"), and "MENU_SETTINGS" logs nothing.
        when (feature) {
            "EXPLORE" -> {
                logMenuFeature("EXPLORE")
                val intent = Intent(requireContext(), LtrBaseActivity::class.java).apply {
                    putExtra(NAV_MENU_EXTRA_KEY, true)
                }
                // Started through the launcher so that a 939 result can close this screen's host
                // too.
                startActivityLauncher.launch(intent)
            }

            "CALL_YULU" -> {
                logMenuFeature("CALL_YULU")
                sendFragmentBroadcast(INTENT_ACTION_BAD_FRAGMENT, FRAGMENT_MENU_CALL_US)
            }

            "PASSWORD" -> {
                logMenuFeature("CHANGE_PASSWORD")
                sendFragmentBroadcast(INTENT_ACTION_BAD_FRAGMENT, FRAGMENT_PASSWORD)
            }

            "KYC" -> {
                logMenuFeature("KYC")
                // 256 is the request code.
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(requireActivity(), KycActivity::class.java), 256)
            }

            "MENU_SETTINGS" -> {
                // Unlike call-us and password, settings goes out with the new-activity action.
                sendFragmentBroadcast(INTENT_ACTION_BAD_NEW_ACTIVITY, FRAGMENT_SETTINGS)
            }

            "RIDE_HISTORY" -> {
                logMenuFeature("RIDE_HISTORY")
                // the rides' history screen, which ActionsActivity holds (FragmentConstants.MY_RIDES_FRAGMENT)
                activity?.startActivity(
                    Intent(activity, app.talvelor.bike.ui.dashboard.ActionsActivity::class.java)
                        .putExtra("OPEN_FRAG", app.talvelor.bike.appConstants.FragmentConstants.MY_RIDES_FRAGMENT)
                )
            }

            "REDEEM_CODE", "INCOME", "LEASE_DETAILS", "RENTAL_DETAILS" -> {
                logMenuFeature(feature)
            }

            "PAYMENTS" -> {
                logMenuFeature("PAYMENT")
            }
        }
    }
}
