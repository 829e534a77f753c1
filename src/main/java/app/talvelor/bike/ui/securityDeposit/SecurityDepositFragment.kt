/*
 * Shows a full-screen dialog describing a security deposit and an optional wallet recharge, filled
 * from a SecurityDepositDetailsResponse passed in the arguments. newInstance packs the response
 * and options into a Bundle, onCreate reads them back into the public fields, and onCreateView
 * inflates the binding. onViewCreated then sends a tracking event, requests the rate card for the
 * current location, copies the response texts into the views and builds the recharge chips. Tap
 * handling, text changes and the rate-card reply go to separate listener and closure classes that
 * are each given this fragment. The binding is lateinit, so rechargeAmount and any other view code
 * must run only after onCreateView.
 */
package app.talvelor.bike.ui.securityDeposit

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.BaseDialog
import app.talvelor.bike.base.KeyboardStateLiveData
import app.talvelor.bike.base.attachKeyboardObserver
import app.talvelor.bike.databinding.FragmentSecurityDepositBinding
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.helpAndSupport.adapter.RechargeChipClickListener
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import com.google.android.material.chip.Chip
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber

/**
 * Its fields are public, so the helper objects that receive this fragment can reach them.
 */
class SecurityDepositFragment : BaseDialog() {

    lateinit var binding: FragmentSecurityDepositBinding
    /**
     * Copied from the response in onViewCreated, and null when the response or its value is
     * absent.
     */
    var minRecharge: Double? = null
    @JvmField
    var depositResponse: SecurityDepositDetailsResponse? = null
    /**
     * -1 is both the default used when the argument is missing and the value newInstance stores
     * when given -1.
     */
    var promoPlanId: Int = -1
    var fallbackToActivity: String? = null
    var callbackCodeInvoice: Int = -1
    /**
     * When true, onViewCreated hides the recharge title, minimum amount block, go-to text and chip
     * group.
     */
    var fromLtr: Boolean = false
    var descriptionAdapter: SecurityDepositDescriptionAdapter? = null
    /**
     * Empty when the argument is missing. It is sent with the tracking event under the same key
     * name.
     */
    var sourceScreen: String = ""

    val rechargeAmount: Double
        get() = binding.etRechargeAmount.text.toString()
            .takeIf { it.isNotEmpty() }
            ?.toDoubleOrNull()
            ?: 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the full-screen style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        arguments?.let {
            // From API 33 the typed getter is used. Older releases use the untyped getter with a
            // safe cast, so a stored value of another type yields null.
            depositResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_SECURITY_DEPOSIT_RESPONSE, SecurityDepositDetailsResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_SECURITY_DEPOSIT_RESPONSE) as? SecurityDepositDetailsResponse
            }
            // A key that was never put falls back to the given default. For example,
            // callbackCodeInvoice -1 is skipped by newInstance and is still read back as -1.
            promoPlanId = it.getInt(ARG_PROMO_PLAN_ID, -1)
            callbackCodeInvoice = it.getInt(ARG_CALLBACK_CODE_INVOICE, -1)
            fallbackToActivity = it.getString(ARG_FALLBACK_TO_ACTIVITY)
            fromLtr = it.getBoolean(ARG_FROM_LTR, false)
            sourceScreen = it.getString(ARG_SOURCE_SCREEN, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecurityDepositBinding.inflate(inflater, container, false)
        // With ADJUST_NOTHING the window neither resizes nor pans for the keyboard. Keyboard state
        // is instead followed through KeyboardStateLiveData.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackSecurityDeposit(
            "SECURITY DEPOSIT",
            buildJsonObject {
                put(ARG_SOURCE_SCREEN, sourceScreen)
            }
        )
        // The location is taken once at view creation. If no network is available, no rate-card
        // request is made and nothing here retries it.
        val latLng = LocationHelper.getInstance().latLng
        getTariffForLatLng(latLng.latitude, latLng.longitude)
        if (activity is MapWithJourneyActivity) {
            binding.forcePadding.visibility = View.GONE
        } else {
            binding.forcePadding.visibility = View.GONE
        }
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, not when
        // the fragment is.
        KeyboardStateLiveData.keyboardStateSource.observe(
            viewLifecycleOwner,
            SecurityDepositFragmentSamAndroidxLifecycleObserverClosure0(
                SecurityDepositFragmentOnViewCreatedClosure(this)
            )
        )
        activity?.let { attachKeyboardObserver(it) }

        val imm =
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)

        val title = depositResponse?.title
        // Hidden while the input method is accepting text. The content-only check further down
        // overwrites this value.
        binding.tvTitle.visibility =
            if (!title.isNullOrEmpty() && !imm!!.isAcceptingText) View.VISIBLE else View.GONE

        val description = depositResponse?.description
        binding.rvDepositDescription.visibility =
            if (!description.isNullOrEmpty() && !imm!!.isAcceptingText) View.VISIBLE else View.GONE

        minRecharge = depositResponse?.minRecharge
        binding.include.tvToolbarTitle.text = depositResponse?.toolTitle
        binding.tvGoToText.text = depositResponse?.toolGotoText
        binding.tvRechargeTitle.text = depositResponse?.rehargeTitle
        binding.tvTitle.text = depositResponse?.title
        binding.tvSdText.text = depositResponse?.sdText
        binding.tvSdAmount.text = depositResponse?.sdAmountText
        binding.tvSdTitle.text = depositResponse?.sdTitle
        binding.tvSdSubtitle.text = depositResponse?.sdSubTitle
        binding.btContinue.text = depositResponse?.submitText
        binding.minBalanceMsg.text = depositResponse?.sdErrorMsg
        binding.tvSdDescription.text = depositResponse?.sdSubTitleText
        binding.tvTotalAmount.text = depositResponse?.bottomText
        binding.tvTotalAmountValue.text = depositResponse?.bottomValue

        // This runs after the keyboard-aware assignments, so at this point the final visibility
        // depends only on whether the text is empty.
        binding.tvRechargeTitle.visibility =
            if (!depositResponse?.rehargeTitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvTitle.visibility =
            if (!depositResponse?.title.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Color.parseColor throws for a null or malformed string. Because both calls share one
        // try, a bad submit color also leaves the go-to text color unchanged.
        try {
            binding.btContinue.setTextColor(Color.parseColor(depositResponse?.sumitTextColor))
            binding.tvGoToText.setTextColor(Color.parseColor(depositResponse?.toolGotoTextColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (fromLtr) {
            binding.tvSdTitle.visibility = View.GONE
            binding.tvSdSubtitle.visibility = View.GONE
            binding.parentMinAmount.visibility = View.GONE
            binding.tvGoToText.visibility = View.GONE
            binding.chipGroupRechargeAmount.visibility = View.GONE
        } else {
            // Only an explicit true shows the recharge section, and only then is the text listener
            // attached. Both null and false hide it.
            if (depositResponse?.rechargeYuluMoneyEnable == true) {
                binding.tvSdTitle.visibility = View.VISIBLE
                binding.tvSdSubtitle.visibility = View.VISIBLE
                binding.parentMinAmount.visibility = View.VISIBLE
                binding.chipGroupRechargeAmount.visibility = View.VISIBLE
                // The text is set before the listener is attached, so this initial value does not
                // reach the listener. A null minRecharge leaves the field empty.
                binding.etRechargeAmount.setText(minRecharge?.toString() ?: "")
                binding.etRechargeAmount.addTextChangedListener(
                    SecurityDepositFragmentInitViewInlinedAddTextChangedListenerDefaultClosure(this)
                )
            } else {
                binding.tvSdTitle.visibility = View.GONE
                binding.tvSdSubtitle.visibility = View.GONE
                binding.parentMinAmount.visibility = View.GONE
                binding.chipGroupRechargeAmount.visibility = View.GONE
            }
            // Clearing first keeps chips from piling up if this code runs again on the same
            // binding.
            if (binding.chipGroupRechargeAmount.childCount > 0) {
                binding.chipGroupRechargeAmount.removeAllViews()
            }
            // Chips are built even when the group was hidden above. The listener receives the
            // fragment, the item and its position in the list.
            depositResponse?.minRechargeAddMoneyList?.let { rechargeList ->
                rechargeList.forEachIndexed { index, minRechargeAddMoney ->
                    val inflater = LayoutInflater.from(requireContext())
                    val chip = inflater.inflate(
                        R.layout.item_chip_for_recharge,
                        binding.chipGroupRechargeAmount,
                        false
                    ) as Chip
                    // The amount goes through toInt for the id, so 150.75 gives id 150. A null
                    // amount leaves the chip without an id.
                    chip.text = "+ ${minRechargeAddMoney.text}"
                    // The chip id carries the recharge amount
                    chip.id = minRechargeAddMoney.amount?.toInt() ?: View.NO_ID
                    // Not checkable, so a tap fires the click listener without toggling a checked
                    // state.
                    chip.isCheckable = false
                    binding.chipGroupRechargeAmount.addView(chip)
                    chip.setOnClickListener(
                        RechargeChipClickListener(this, minRechargeAddMoney, index, 8)
                    )
                }
            } ?: run {
                Timber.e("Rating is null")
            }
        }

        // Each view gets its own listener instance built with this fragment and a distinct integer
        // code.
        binding.etRechargeAmount.setOnClickListener(SecurityDepositClickListener(this, 0))
        binding.rdAmount.setOnClickListener(SecurityDepositClickListener(this, 1))
        binding.include.backImage.setOnClickListener(SecurityDepositClickListener(this, 2))
        binding.tvGoToText.setOnClickListener(SecurityDepositClickListener(this, 3))
        // The continue button goes through the KotlinUtility helper rather than a plain
        // setOnClickListener.
        KotlinUtility.setSafeOnClickListener(
            binding.btContinue,
            SecurityDepositFragmentInitViewClosure6(this)
        )

        val layoutManager = LinearLayoutManager(context)
        // A null description list leaves the adapter null, so the RecyclerView shows no rows.
        descriptionAdapter = depositResponse?.description?.let {
            SecurityDepositDescriptionAdapter(it)
        }
        binding.rvDepositDescription.layoutManager = layoutManager
        binding.rvDepositDescription.adapter = descriptionAdapter
        descriptionAdapter?.notifyDataSetChanged()
        // Overwrites the keyboard-aware visibility set earlier. The list is now shown whenever it
        // has entries.
        binding.rvDepositDescription.visibility =
            if (!depositResponse?.description.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun getTariffForLatLng(latitude: Double, longitude: Double) {
        // The access token comes from LocalStorage through the application context. The reply is
        // handled asynchronously by the enqueued closure.
        if (Util.isNetworkAvailable(requireContext())) {
            RestClient.getInstance().api
                .getRateCard(
                    latitude,
                    longitude,
                    LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext)
                        .getAccessToken()
                )
                .enqueue(SecurityDepositFragmentGetTariffForLatLngClosure(this))
        }
    }

    companion object {
        /**
         * onCreate reads these keys back, so a key must stay identical on both sides.
         * ARG_SOURCE_SCREEN also names the field in the tracking event.
         */
        private const val ARG_FROM_LTR = "FROM_LTR"
        private const val ARG_SECURITY_DEPOSIT_RESPONSE = "security_deposit_response"
        private const val ARG_PROMO_PLAN_ID = "PROMO_PLAN_ID"
        private const val ARG_FALLBACK_TO_ACTIVITY = "FALLBACK_TO_ACTIVITY"
        private const val ARG_CALLBACK_CODE_INVOICE = "CALLBACK_CODE_INVOICE"
        private const val ARG_SOURCE_SCREEN  = "source_screen"

        fun newInstance(
            securityDepositResponse: SecurityDepositDetailsResponse?,
            promoPlanId: Int,
            callbackCodeInvoice: Int,
            sourceScreen: String
        ): SecurityDepositFragment {
            val fragment = SecurityDepositFragment()
            val bundle = Bundle().apply {
                // A null response is stored as is. depositResponse then stays null, leaving the
                // texts empty and the optional sections hidden.
                putParcelable(ARG_SECURITY_DEPOSIT_RESPONSE, securityDepositResponse)
                putInt(ARG_PROMO_PLAN_ID, promoPlanId)
                "".takeIf { it.isNotEmpty() }?.let { fallbackActivity ->
                    putString(ARG_FALLBACK_TO_ACTIVITY, fallbackActivity)
                }
                // Omitting -1 gives the same result after reading, because onCreate defaults the
                // missing key to -1.
                if (callbackCodeInvoice != -1) {
                    putInt(ARG_CALLBACK_CODE_INVOICE, callbackCodeInvoice)
                }
                // Always false here, so dialogs made through newInstance show the recharge section
                // whenever the response enables it.
                putBoolean(ARG_FROM_LTR, false)
                putString(ARG_SOURCE_SCREEN, sourceScreen)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
