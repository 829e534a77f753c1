/*
 * Shows the saver pack landing screen and moves a chosen pack toward purchase. setupViews requests
 * the landing page for the current location and subscribes to the view model's LiveData streams,
 * each handled by its own observer closure. The list callbacks record the chosen pack and log
 * analytics. Depending on the callback, they then open a details dialog or ask the view model to
 * run pre-purchase checks. buySaverPack either fetches security deposit details, whose observer
 * shows SecurityDepositFragment with selectedPlanId, or starts ActionsActivity for payment. Both
 * paths use request code 3002, which onActivityResult handles by showing a transaction status,
 * reloading the landing page, or both.
 */
package app.talvelor.bike.ui.saverpacks

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.base.KotlinBaseActivityViewModel
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ActivitySaverPacksBinding
import app.talvelor.bike.models.UserBasedSecurityDeposit
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.models.responseobjects.RecommendedSaverPack
import app.talvelor.bike.models.responseobjects.SaverPacksData
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.saverpacks.adapters.SaverPacksGridViewAdapter
import app.talvelor.bike.ui.saverpacks.dialogs.SaverPackDetailsDialog
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity
import app.talvelor.bike.ui.saverpacks.viewmodel.SaverPacksViewModel
import app.talvelor.bike.ui.securityDeposit.SecurityDepositComparator
import app.talvelor.bike.ui.securityDeposit.SecurityDepositFragment
import app.talvelor.bike.ui.wallet.OnRecommendedSaverPackSelect
import app.talvelor.bike.util.KotlinUtility
import java.util.Collections
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SaverPacksActivity :
    KotlinBaseActivityViewModel<SaverPacksViewModel>(SaverPacksViewModel::class.java),
    OnRecommendedSaverPackSelect {

    /**
     * Assigned in getOverrideView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySaverPacksBinding

    /**
     * onSaverPackCleared reads recommendation_data from this; while it is null, that method logs
     * null values and sends a promo_plan_id of 0.
     */
    @JvmField
    var packsData: SaverPacksData? = null
    var gridAdapter: SaverPacksGridViewAdapter? = null
    var recommendedPacks: List<RecommendedSaverPack>? = null
    var otherPacks: List<RecommendedSaverPack>? = null
    /**
     * Selection state shared by the three list callbacks; each tap overwrites it, so it only
     * reflects the most recent selection.
     */
    var selectedPack: RecommendedSaverPack? = null
    /**
     * Holds position + 1 after onSaverPackSelected, but the raw index after onSaverPackCleared or
     * onSaverPackChanged.
     */
    var selectedPosition: Int? = null
    var selectedPackId: String? = null
    var userType: String = "new_user"
    /**
     * Reused for every pre-purchase check; only the promo_plan_id key is written here, and each
     * write replaces the previous value.
     */
    val requestParams = HashMap<String, Long?>()

    /**
     * Stays -1 until buySaverPack parses a plan id; the sdDetails observer passes whatever value
     * it holds to SecurityDepositFragment.
     */
    var selectedPlanId: Int = -1

    /**
     * Returns 0 because the content view is built by getOverrideView instead.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getOverrideView(): View {
        // setupViews reads binding, so this inflation has to happen before it runs.
        binding = ActivitySaverPacksBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {

        binding.toolbar.tvTitle.text = getString(R.string.saver_pack)
        binding.toolbar.tvTitleRight.text = getString(R.string.need_help)

        binding.toolbar.tvTitleRight.visibility = View.VISIBLE

        // Only the longitude from the value returned by CommonUtils.latLngFor is copied onto the
        // request.
        val request = LatLngRequest().apply {
            val latLng = CommonUtils.latLngFor(this, LocationHelper.getInstance().latLng.latitude)
            longitude = latLng.longitude
        }
        (viewModel as SaverPacksViewModel).loadSaverPacksLandingPage(request)

        logSimpleEvent("SAVER-PACK-HOMESCREEN")

        // The title button, the empty-page view and the no-other-packs view all open help through
        // showSAMDialog.
        binding.toolbar.tvTitleRight.setOnClickListener {
            showSAMDialog()
        }
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.llEmptyPage.setOnClickListener {
            showSAMDialog()
        }
        binding.llNoOtherSaverPacks.setOnClickListener {
            showSAMDialog()
        }

        (viewModel as SaverPacksViewModel).sdDetails.observe(
            this,
            SaverPacksActivitySamAndroidxLifecycleObserverClosure0 { depositResponse: SecurityDepositDetailsResponse? ->
                depositResponse?.let {
                    // Shown only for a non-null response, using selectedPlanId from the preceding
                    // buySaverPack call and the same 3002 request code used for payment.
                    SecurityDepositFragment.newInstance(
                        it,
                        selectedPlanId,
                        3002,
                        "SaverPacksActivity"
                    ).show(
                        supportFragmentManager,
                        SecurityDepositFragment::class.java.name
                    )
                }
            }
        )
        (viewModel as SaverPacksViewModel).landingPage.observe(
            this,
            SaverPacksActivitySamAndroidxLifecycleObserverClosure0(SaverPacksActivityInitObserversClosure2(this))
        )
        (viewModel as SaverPacksViewModel).purchaseDialog.observe(
            this,
            SaverPacksActivitySamAndroidxLifecycleObserverClosure0(SaverPacksActivityInitObserversClosure3(this))
        )
        (viewModel as SaverPacksViewModel).loadingLiveData.observe(
            this,
            SaverPacksActivitySamAndroidxLifecycleObserverClosure0(SaverPacksActivityInitObserversClosure4(this))
        )
        (viewModel as SaverPacksViewModel).loading.observe(
            this,
            SaverPacksActivitySamAndroidxLifecycleObserverClosure0(SaverPacksActivityInitObserversClosure5(this))
        )
        (viewModel as SaverPacksViewModel).resultLiveData.observe(
            this,
            SaverPacksActivitySamAndroidxLifecycleObserverClosure0(SaverPacksActivityInitObserversClosure6(this))
        )
    }

    /**
     * Fetches the security deposit details first when a deposit is still pending,
     * otherwise opens the saver pack payment screen.
     */
    fun buySaverPack(planId: String, pack: RecommendedSaverPack?) {
        // toInt throws NumberFormatException for a non-numeric plan id; the parsed value is kept
        // so the deposit observer can use it once the view model returns details.
        selectedPlanId = planId.toInt()
        // Example: a deposit with sdAmountPaid 0 and requiredSecDeposit 500 takes the deposit
        // branch; with no deposits, or a fully paid minimum, the user goes straight to payment.
        if (hasPendingSecurityDeposit()) {
            showProgress()
            val latLng = LocationHelper.getInstance().latLng
            (viewModel as SaverPacksViewModel).getSDDetails(latLng, selectedPlanId)
        } else {
            // FALLBACK_TO_ACTIVITY and source_screen both name this activity; request code 3002
            // brings the result back to onActivityResult.
            Intent(this, ActionsActivity::class.java).apply {
                putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
                putExtra("PAYMENT_TYPE", AppConstants.PaymentType.SAVER_PACK.type)
                putExtra("promo_plan_id", planId.toInt())
                putExtra("promo_plan", pack)
                putExtra("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)
                putExtra("source_screen", SaverPacksActivity::class.java.name)
                startActivityForResult(this, 3002)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            3002 -> {
                // The status dialog and the reload are separate checks, so one result can trigger
                // both; a missing rechargeAmount is read as 0.
                if (data?.extras != null && data.extras?.getBoolean(
                        "transactionDialog",
                        false
                    ) == true
                ) {
                    showTransactionStatus(
                        data.extras?.getString("status"),
                        data.extras?.getString("transactionId"),
                        data.extras?.getInt("rechargeAmount", 0),
                        null
                    )
                }

                // Reloads with a request built the same way as in setupViews.
                if (data != null && data.extras != null && data.extras?.getBoolean(
                        "RELOAD_SAVER_PACK_HOME_PAGE"
                    ) == true
                ) {

                    (viewModel as SaverPacksViewModel).loadSaverPacksLandingPage(LatLngRequest().apply {
                        val latLng = CommonUtils.latLngFor(
                            this,
                            LocationHelper.getInstance().latLng.latitude
                        )
                        longitude = latLng.longitude
                    })
                }
            }
        }
    }

    override fun onSaverPackSelected(position: Int) {

        // Drops taps that come under 1000 ms after KotlinUtility.lastSyncTime: a tap 800 ms later
        // returns here, while one 1200 ms later proceeds.
        if (SystemClock.elapsedRealtime() - KotlinUtility.lastSyncTime < 1000) return

        // Does nothing while recommendedPacks is null; an index outside the list throws
        // IndexOutOfBoundsException.
        recommendedPacks?.run {
            selectedPack = recommendedPacks?.get(position)
            // Stored one-based for analytics, so index 0 is logged as pack_position 1.
            selectedPosition = position + 1
            selectedPackId = recommendedPacks?.get(position)?.id
            val eventData = buildJsonObject {
                put("saver_pack_name", selectedPack?.title)
                put("pack_price", selectedPack?.plan_price)
                put("pack_id", selectedPack?.id)
                put("pack_position", selectedPosition)
            }
            // The same payload is logged under two event names, one for the list tap and one for
            // the dialog opening.
            logJsonEvent(
                "SP-HS_PACK-DETAILS_CTA-LIST",
                eventData
            )
            logJsonEvent(
                "SAVER-PACK-DETAIL-DIALOG",
                eventData
            )

            // Unlike selectedPosition, the listener is given the zero-based index.
            val listener = SaverPacksActivityOnSaverPackSelectSaverPackDetailsDialogClosure1x1(
                this@SaverPacksActivity,
                eventData,
                position
            )

            val dialog = SaverPackDetailsDialog.newInstance(
                selectedPack,
                listener
            )
            dialog.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.dialog_frament_theme
            )
            dialog.show(
                supportFragmentManager,
                SaverPackDetailsDialog::class.java.name
            )
        }
    }

    override fun onSaverPackCleared(position: Int) {

        if (SystemClock.elapsedRealtime() - KotlinUtility.lastSyncTime < 1000) return

        // Kept zero-based here, unlike in onSaverPackSelected.
        selectedPosition = position

        logJsonEvent(
            "SP-HS_RECOMM-PACK-DETAILS_CTA-BTN",
            buildJsonObject {
                // Logs the title of the recommendation section, not the title of the individual
                // pack.
                put("saver_pack_name", packsData?.recommendation_data?.title)
                put("pack_position", selectedPosition)
            }
        )

        // Reads from packsData rather than recommendedPacks, so it depends on packsData holding
        // the recommendation list; an out-of-range index throws.
        selectedPack = packsData?.recommendation_data?.recommendedSaverPacksList?.get(position)

        selectedPackId =
            packsData?.recommendation_data?.recommendedSaverPacksList?.get(position)?.id
        // A missing pack or id falls back to 0L rather than storing null; every call shown passes
        // false as the second argument.
        requestParams["promo_plan_id"] =
            packsData?.recommendation_data?.recommendedSaverPacksList?.get(position)?.id?.toLong()
                ?: 0L
        (viewModel as SaverPacksViewModel).preSaverPackBuyChecks(requestParams, false)
    }

    override fun onSaverPackChanged(position: Int) {

        if (SystemClock.elapsedRealtime() - KotlinUtility.lastSyncTime < 1000) return

        // Skipped entirely while otherPacks is null.
        otherPacks?.run {
            selectedPack = otherPacks?.get(position)
            selectedPosition = position
            selectedPackId = otherPacks?.get(position)?.id
            logJsonEvent(
                "SP-HS_RECOMM-PACK-BUY_CTA-BTN",
                buildJsonObject {
                    put("pack_price", selectedPack?.plan_price)
                    put("saver_pack_name", selectedPack?.title)
                    put("pack_position", selectedPosition)
                }
            )

            // Unlike onSaverPackCleared, a missing id stores null under promo_plan_id.
            requestParams["promo_plan_id"] = otherPacks?.get(position)?.id?.toLong()
            (viewModel as SaverPacksViewModel).preSaverPackBuyChecks(requestParams, false)
        }
    }

    override fun hasPendingSecurityDeposit(): Boolean {

        // A null or empty deposit list leaves the method returning false.
        YuluConsumerApplication.getInstance().securityDeposit?.security_deposits
            ?.apply {
                if (this.size > 0) {

                    // Only the smallest deposit under SecurityDepositComparator is checked; the
                    // other entries are never compared with their required amounts.
                    val depositMin: UserBasedSecurityDeposit? =
                        Collections.min(this, SecurityDepositComparator())

                    // Pending means the paid amount is below the required amount: paid 200 against
                    // required 500 returns true, while paid 500 returns false.
                    if (depositMin != null && depositMin.sdAmountPaid < depositMin.requiredSecDeposit)
                        return true
                }
            }
        return false
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }

    /** "Need help?": opens help and support. */
    fun showSAMDialog() {
        // Opens HelpAndSupportActivity directly; despite the name, no dialog is shown.
        startActivity(Intent(this, HelpAndSupportActivity::class.java))
    }
}
