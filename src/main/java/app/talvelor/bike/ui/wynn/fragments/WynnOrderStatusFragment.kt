/*
 * Loads one order's status through WynnViewModel, using the sale order id and order line id from
 * the "SALE_ITEM" argument, and passes the view model's LiveData to helper closures that fill the
 * page. The timeline adapter reports item taps through onInvoiceItemClick, which starts the
 * delivery check, while the invoice row asks the view model for the invoice. Results from
 * activities started through orderResultLauncher and from the "KEY_FROM_WEBVIEW" child fragment
 * result both go to WynnOrderStatusResultListener.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentWynnOrderStatusBinding
import app.talvelor.bike.interfaces.InvoiceItemClickListener
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.models.wynn.orderStatus.SaleOrderItem
import app.talvelor.bike.models.wynn.orderStatus.WynnOrderStatusData
import app.talvelor.bike.models.wynnDeliveryModel.QRData
import app.talvelor.bike.ui.wynn.adapters.OrderDetailsAdapter
import app.talvelor.bike.ui.wynn.adapters.OrderDetailsTimelineAdapter
import app.talvelor.bike.ui.wynn.popups.WynnItemValidationPopup
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The status of one order of the owned-vehicle programme: the vehicle, the ordered items, the
 * order's timeline, its invoice and the delivery check (the items are validated, then the QR code
 * is shown to the delivery partner).
 */
class WynnOrderStatusFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnOrderStatusBinding>(WynnViewModel::class.java),
    InvoiceItemClickListener {

    companion object {}

    /**
     * Set by the base class through setBinding. The cast throws if it is handed null or any other
     * binding type.
     */
    var binding: FragmentWynnOrderStatusBinding? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnOrderStatusBinding =
        FragmentWynnOrderStatusBinding::inflate

    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as FragmentWynnOrderStatusBinding
    }

    var saleOrderItem: SaleOrderItem? = null
    var orderStatusData: WynnOrderStatusData? = null
    var qrData: QRData? = null
    var validationPopup: WynnItemValidationPopup? = null

    val orderDetailsAdapter = OrderDetailsAdapter(ArrayList())
    /**
     * Built lazily because it takes this fragment as its click listener.
     */
    val orderTimelineAdapter by lazy { OrderDetailsTimelineAdapter(ArrayList(), this) }

    /**
     * Screens opened from the order (payments, web pages) refresh it when they return.
     */
    val orderResultLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WynnOrderStatusResultListener(this)
    )

    override fun initViews() {
        // A missing "SALE_ITEM" leaves both ids null, and refreshOrderPage sends the request with
        // them as they are.
        saleOrderItem = arguments?.getParcelable("SALE_ITEM")
        // The listener is tied to this fragment's lifecycle, so web-view results are delivered
        // only while the fragment is at least started.
        childFragmentManager.setFragmentResultListener("KEY_FROM_WEBVIEW", this, WynnOrderStatusResultListener(this))
        refreshOrderPage()
    }

    override fun setClickListeners() {
        binding?.ivBack?.setOnClickListener(WynnOrderStatusFragmentSetClickListenersClosure(this))
        binding?.layoutInvoice?.setOnClickListener { onInvoiceDetailClick() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initObservers() {
        val vm = viewModel
        // Only WynnOrderStatusData updates the page; any other value posted to wynnHomeLiveData is
        // ignored here.
        vm.wynnHomeLiveData.observe(
            viewLifecycleOwner,
            WynnOrderStatusFragmentSamAndroidxLifecycleObserverClosure0<Any> { data ->
                (data as? WynnOrderStatusData)?.let { WynnOrderStatusFragmentInitObserversClosure(this).invoke(it) }
            }
        )
        // A successful invoice request posts its answer here.
        vm.journeysLiveData.observe(
            viewLifecycleOwner,
            WynnOrderStatusFragmentSamAndroidxLifecycleObserverClosure0<Any> {
                // The posted value itself is ignored; any emission counts as a delivered invoice.
                WynnOrderStatusFragmentInitObserversClosure2(this).invoke(true)
            }
        )
        // A value that is not a WynnStatusResponse is passed on as null.
        vm.onboardingStatusLiveData.observe(
            viewLifecycleOwner,
            WynnOrderStatusFragmentSamAndroidxLifecycleObserverClosure0<Any> { status ->
                WynnOrderStatusFragmentInitObserversClosure3(this).invoke(status as? WynnStatusResponse)
            }
        )
        // Any value other than true, including null, hides the progress. The change runs on the
        // main dispatcher.
        vm.orderStatusLoading.observe(
            viewLifecycleOwner,
            WynnOrderStatusFragmentSamAndroidxLifecycleObserverClosure0<Any> { loading ->
                lifecycleScope.launch(Dispatchers.Main, block = WynnOrderStatusFragmentProgressClosure(loading == true, this))
            }
        )
    }

    fun refreshOrderPage() {
        viewModel.getWynnOrderStatus(saleOrderItem?.saleOrderId, saleOrderItem?.order_line_id)
    }

    /**
     * Loads the delivery's items for the rider to validate.
     */
    fun onRightBtnClick() {
        // The work runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch(block = WynnOrderStatusFragmentOnRightBtnClickClosure(this))
    }

    override fun onInvoiceDetailClick() {
        viewModel.requestWynnInvoice(saleOrderItem?.saleOrderId, saleOrderItem?.order_line_id)
    }

    /**
     * A timeline item's action (url, action, transaction id, payment id): the delivery check.
     */
    override fun onInvoiceItemClick(str: String?, str2: String?, str3: String?, str4: String?, str5: String?) {
        // The five arguments are ignored, so every timeline action starts the same delivery check.
        onRightBtnClick()
    }
}
