/*
 * Hosts a Compose form whose state comes from CreateReferralViewModel.uiState. Text edits,
 * clearing the phone, toast dismissal and focus events go straight to the view model. Taps that
 * need Android UI are handled here: the country code dialog, the contacts flow, submit and close.
 * Four activity-result launchers are registered as the fragment is constructed. Each one forwards
 * its result to CreateReferralResultCallback with its own index: 0 for the permission, 1 for app
 * settings, 2 for the contact pick and 3 for the share. In the contacts flow, a granted permission
 * goes straight to the picker; otherwise a rationale dialog is shown, and its buttons run the two
 * dialog closures. onShareFinished ends the loading state and pops the form off the back stack.
 */
package app.talvelor.bike.ui.referAndEarn

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.dialogs.countryCodeDialog.CountryCodeDialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.referAndEarn.screens.CreateReferralScreen
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import app.talvelor.bike.permissionHandler.PermissionsHelper
import app.talvelor.bike.util.LocalStorage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The form that refers a friend: name and phone number (typed, or picked from the contacts after
 * the contact permission), then the referral is created and the referral link shared.
 */
@AndroidEntryPoint
class CreateReferralFragment : Hilt_CreateReferralFragment() {

    @Inject
    lateinit var application: YuluConsumerApplication

    val viewModel: CreateReferralViewModel by viewModels()
    val benefitsViewModel: ReferralBenefitsViewModel by activityViewModels()

    /**
     * analyticsHelper is a getter that returns this same instance, so both names log through one
     * ReferralAnalytics.
     */
    val analytics = ReferralAnalytics()
    val analyticsHelper get() = analytics

    /** Whether the system would show a rationale, read before the permission request. */
    var showContactRationale = false

    /** True until the contact permission has been asked once in this fragment. */
    @JvmField
    var isFirstPermissionRequest = true

    /**
     * These launchers are property initialisers, so they are registered during construction. This
     * satisfies the rule that registerForActivityResult must be called before the fragment is
     * created.
     */
    val contactPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { CreateReferralResultCallback(this, 0).onActivityResult(it) }

    @JvmField
    val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CreateReferralResultCallback(this, 1).onActivityResult(it) }

    private val pickContactLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(ActivityResultContracts.PickContact()) { CreateReferralResultCallback(this, 2).onActivityResult(it) }

    val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CreateReferralResultCallback(this, 3).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, the referral code becomes an empty string rather than null.
        viewModel.referralCode = arguments?.getString(ARG_REFERRAL_CODE) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // the form is added over the benefits: its empty parts take the rider's taps
            isClickable = true
            setContent {
                // collectAsState recomposes CreateReferralScreen each time uiState emits a new
                // state.
                val state by viewModel.uiState.collectAsState()
                CreateReferralScreen(
                    state = state,
                    onClearPhone = { viewModel.clearPhone() },
                    onCountryClick = { openCountryCodeDialog() },
                    onPhoneChange = { viewModel.onPhoneChange(it) },
                    onNameChange = { viewModel.onNameChange(it) },
                    onSubmitClick = { submitReferral() },
                    onCloseClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onToastDismiss = { viewModel.dismissToast() },
                    onPhoneFocus = { viewModel.trackEvent("REF-CREATE-REFERRAL_PHONE_FORM") },
                    onNameFocus = { viewModel.trackEvent("REF-CREATE-REFERRAL_NAME_FORM") },
                    onContactsClicked = { showContactPermissionDialog() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted runs each block only while the view's lifecycle is at least STARTED.
        // Both blocks are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(CreateReferralFragmentOnViewCreatedClosure(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(CreateReferralFragmentOnViewCreatedClosure2(this))
    }

    /** Opens the contact picker; its answer comes back to CreateReferralResultCallback(2). */
    fun pickContact() {
        pickContactLauncher.launch(null)
    }

    private fun showContactPermissionDialog() {
        // When the permission is already granted, no rationale dialog is shown and the picker
        // opens directly.
        if (PermissionsHelper.isPermissionGranted(requireContext(), Manifest.permission.READ_CONTACTS)) {
            pickContact()
            return
        }
        ContactPermRationaleDialogFragment().apply {
            onGetContactClicked = CreateReferralFragmentShowContactPermissionDialogContactPermissionDialogClosure(this@CreateReferralFragment)
            onNotNowClicked = CreateReferralFragmentShowContactPermissionDialogContactPermissionDialogClosure2(this@CreateReferralFragment)
        }.show(childFragmentManager, "ContactPermRationaleDialogFragment")
        // Cleared right after the rationale dialog is shown, so it is already false by the time
        // either of the dialog's buttons runs.
        isFirstPermissionRequest = false
    }

    private fun openCountryCodeDialog() {
        // The country code chosen in the dialog comes back through the closure, which is given
        // this fragment.
        CountryCodeDialog(CreateReferralFragmentOpenCountryCodeDialogCountryCodeDialogFragmentClosure(this))
            .show(childFragmentManager, "CountryCodeDialog")
    }

    private fun submitReferral() {
        analytics.trackTap("REF-CREATE-REFERRAL_REFER_CTA-BTN")
        // A missing user, a missing id or a non-numeric id all give 0. Example: "42" becomes 42L,
        // while "abc" becomes 0L.
        val userId = LocalStorage.getInstance(requireContext()).user?.id?.toLongOrNull() ?: 0L
        // With no known location, 0.0 is sent for both the latitude and the longitude.
        val latLng = LocationHelper.getInstance().latLng
        viewModel.createReferral(SOURCE_ID_APP, userId, latLng?.latitude ?: 0.0, latLng?.longitude ?: 0.0)
    }

    /** After the share sheet closes, the form is left for the screen below it. */
    fun onShareFinished() {
        viewModel.setLoading(false)
        // The result can arrive after the fragment is detached, when parentFragmentManager would
        // throw. The isAdded check prevents that case, and popBackStack removes the top back-stack
        // entry asynchronously.
        if (isAdded) parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_REFERRAL_CODE = "referral_code"

        /** The referral is made from the app. */
        private const val SOURCE_ID_APP = 1

        /**
         * Stores the code under ARG_REFERRAL_CODE, which onCreate reads back into the view model.
         */
        fun newInstance(referralCode: String): CreateReferralFragment = CreateReferralFragment().apply {
            arguments = Bundle().apply { putString(ARG_REFERRAL_CODE, referralCode) }
        }
    }
}
