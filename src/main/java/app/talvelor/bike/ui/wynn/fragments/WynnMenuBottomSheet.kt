/*
 * Shows a menu bottom sheet whose list comes from a menu model. A cached model from LocalStorage
 * is shown first. Then a fresh one is requested through the activity-scoped WynnViewModel, and
 * each response is cached and rebound. Seat-close results from the optional bleHelper are
 * observed: success re-sends SEAT_CLOSE and starts a connection, while failure or error clears the
 * pending command, disconnects and shows a red toast. Network-state events arrive over EventBus
 * only between onStart and onStop, and host actions are exposed as callback fields.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.databinding.CustomToastRedBackgroundBinding
import app.talvelor.bike.databinding.FragmentWynnMenuBottomsheetBinding
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.wynn.menupage.WynnKiloMeterConsume
import app.talvelor.bike.models.wynn.menupage.WynnMenuModel
import app.talvelor.bike.ui.internetService.InternetConnectivityManager
import app.talvelor.bike.ui.internetService.InternetStateChange
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.adapters.WynnMenuAdapter
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.yuluSyncBle.commands.Command
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * bleHelper is nullable. When it is null, none of the seat-close observers are attached, which is
 * the case for sheets built by newInstance.
 */
class WynnMenuBottomSheet(
    val bleHelper: WynnBLEHelper? = null
) : BottomSheetDialogFragment() {

    private var menuAdapter: WynnMenuAdapter? = null
    var kmConsume: WynnKiloMeterConsume? = null
    /**
     * Dismissed when the view model delivers a null menu model.
     */
    var bottomSheetDialog: GeneralBottomSheetDialog? = null
    /**
     * Passed into each new WynnMenuAdapter and recomputed on every setDataToRecyclerview call.
     */
    private var isLargeScreen = false
    /**
     * Exposes binding to Java callers as a plain field without a getter.
     */
    @JvmField
    var binding: FragmentWynnMenuBottomsheetBinding? = null

    /**
     * Scoped to the host activity, so this sheet shares the same WynnViewModel instance as the
     * activity.
     */
    private val viewModel by activityViewModels<WynnViewModel>()

    /**
     * Each callback defaults to a no-op, so invoking one the host never assigned does nothing.
     */
    var rideHistoryCallback: () -> Unit = {}
    var yourOrdersCallback: () -> Unit = {}
    var transactionsCallback: () -> Unit = {}
    var buyExtraKmsCallback: (String, Int) -> Unit = { _, _ -> }
    var autoPayOptionCallback: () -> Unit = {}
    var paymentSuccessCallback: () -> Unit = {}
    var locateVehicleCallback: () -> Unit = {}
    var backPressCallback: () -> Unit = {}

    override fun onDestroy() {
        super.onDestroy()
        // Runs whenever the fragment is destroyed, not only after a back press.
        backPressCallback.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InternetConnectivityManager.registerNetworkCallback()
        binding?.recView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Shows the cached menu right away; if nothing is stored, the list stays empty until the
        // request below answers.
        LocalStorage.getInstance(requireContext()).wynnMenu?.let { wynnMenu ->
            setDataToRecyclerview(wynnMenu)
        }
        // The response to this request comes back through wynnReservationLiveData, observed
        // further down.
        updateReservationId()

        binding?.llCta?.apply {
            setSafeOnClickListener(this) {

            }
        }

        binding?.btnEditProfile?.apply {
            setSafeOnClickListener(this) {

            }
        }

        binding?.ivBack?.apply {
            setSafeOnClickListener(this) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }


        // The loader is removed for every emission; a null model dismisses bottomSheetDialog and
        // leaves the current list as it is.
        viewModel.wynnReservationLiveData.observe(viewLifecycleOwner) { model ->
            CommonUtils.removeLoader(requireActivity())
            model?.let { wynnMenuModel ->
                LocalStorage.getInstance(requireContext()).setWynnMenu(wynnMenuModel)
                setDataToRecyclerview(wynnMenuModel)
            } ?: run {
                bottomSheetDialog?.dismiss()
            }

        }

        // The cast requires the host to be a WynnBaseActivity. pendingCommand is set before the
        // command is handled and the connection is started, matching the order in
        // WynnMenuBottomSheetCloseSeatLockScreenLambda2.
        bleHelper?.onSeatCloseSuccess?.observe(viewLifecycleOwner) {
            (requireActivity() as WynnBaseActivity).checkScanningAndCallOff()
            bleHelper.pendingCommand = "SEAT_CLOSE"
            bleHelper.yuluSyncBle?.handleCommand(Command.SEAT_CLOSE)
            bleHelper.startConnection()
        }

        bleHelper?.onSeatCloseFailed?.observe(viewLifecycleOwner) {
            CommonUtils.removeLoader(requireActivity())
            (requireActivity() as WynnBaseActivity).checkScanningAndCallOff()
            // The failed seat command is dropped before the link is closed.
            bleHelper.pendingCommand = null
            bleHelper.disconnect()
            showToast(
                this@WynnMenuBottomSheet,
                getString(R.string.wynn_seat_lock_failed),
                true
            )
        }

        // Same teardown as the failure path, except that the toast shows the emitted value rather
        // than a fixed string.
        bleHelper?.onSeatCloseError?.observe(viewLifecycleOwner) {
            CommonUtils.removeLoader(requireActivity())
            (requireActivity() as WynnBaseActivity).checkScanningAndCallOff()
            bleHelper.pendingCommand = null
            bleHelper.disconnect()
            showToast(
                this@WynnMenuBottomSheet,
                it,
                true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_wynn_menu_bottomsheet, container, false)
        binding = FragmentWynnMenuBottomsheetBinding.bind(view)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event delivery to the started state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateChange(state: InternetStateChange) {
        // Removing the sticky event stops EventBus from redelivering it to the next subscriber
        // that registers.
        EventBus.getDefault().removeStickyEvent(state)
        // Any state other than "Online" or "Offline" is ignored; both known states redraw the
        // current adapter.
        when (state.state) {
            "Online" -> {
                menuAdapter?.notifyDataSetChanged()
            }
            "Offline" -> {
                menuAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Today's reservation stored in LocalStorage takes precedence over the activity's
     * reservationDetails; the chosen ID is passed on even when it is null.
     */
    fun updateReservationId() {
        if (LocalStorage.getInstance(requireContext()).reservationToday != null) {
            viewModel.getWynnMenuPage(LocalStorage.getInstance(requireContext()).reservationToday?.reservationDetails?.reservationID)
        } else {
            viewModel.getWynnMenuPage((requireActivity() as WynnBaseActivity).reservationDetails?.reservationDetails?.reservationID)
        }
    }

    fun setDataToRecyclerview(
        wynnMenuModel: WynnMenuModel
    ) {
        // Reads network availability from Util into isLargeScreen before the adapter is built.
        isLargeScreen = Util.isNetworkAvailable(context)
        // A null homeMenuList becomes an empty list, and each call builds a new adapter that
        // replaces the previous one.
        val adapter = WynnMenuAdapter(
            wynnMenuModel.homeMenuList ?: arrayListOf(),
            WynnMenuBottomSheetMenuCallback(this),
            isLargeScreen
        )
        menuAdapter = adapter
        binding?.recView?.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance(
            reservationDetails: app.talvelor.bike.models.wynn.homePage.WynnReservationDetails?,
            bikeBleDetails: BikeBleDetailsResponse?,
            isNetworkAvailable: Boolean,
            homePageDetails: app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails?
        ): WynnMenuBottomSheet {
            // Of the parameters, only isNetworkAvailable is stored, under the "isNetworkAvailable"
            // argument key; the sheet gets no bleHelper.
            val sheet = WynnMenuBottomSheet(null)
            sheet.arguments = Bundle().apply {
                putBoolean("isNetworkAvailable", isNetworkAvailable)
            }
            return sheet
        }

        fun showToast(wynnMenuBottomSheet: WynnMenuBottomSheet, msg: String, isRedToast: Boolean) {
            // The toast is shown only while the sheet has a context and is added and not detached;
            // otherwise the call does nothing.
            if (wynnMenuBottomSheet.context != null && !wynnMenuBottomSheet.isDetached && wynnMenuBottomSheet.isAdded) {
                val layout: View
                // Both branches inflate the same layout; the non-red branch swaps in the jade
                // green rounded background.
                if (isRedToast) {
                    layout =
                        wynnMenuBottomSheet.layoutInflater.inflate(R.layout.custom_toast_red_background, null)
                } else {
                    layout = wynnMenuBottomSheet.layoutInflater.inflate(R.layout.custom_toast_red_background, null)
                    val toastBinding = CustomToastRedBackgroundBinding.bind(layout)
                    toastBinding.contentLayout.setBackgroundResource(R.drawable.bg_jade_green_big_rounded_corner)
                }

                val tvToastMsg = layout.findViewById<TextView>(R.id.tvToastMsg)
                tvToastMsg?.text = msg
                val toast = android.widget.Toast(wynnMenuBottomSheet.context)
                toast.view = layout
                // Places the toast at the top, offset 100 pixels down.
                toast.setGravity(Gravity.TOP, 0, 100)
                toast.duration = android.widget.Toast.LENGTH_LONG
                toast.show()
            }
        }

        /**
         * Called from WynnMenuBottomSheetCloseSeatLockScreenLambda1 to hide composeContainer.
         */
        internal fun hideProgressLayout(wynnMenuBottomSheet: WynnMenuBottomSheet) {
            wynnMenuBottomSheet.binding?.composeContainer?.visibility = View.GONE
        }
    }
}
