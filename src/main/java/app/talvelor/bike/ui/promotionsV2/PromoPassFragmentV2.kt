package app.talvelor.bike.ui.promotionsV2

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.FragmentPromoPassV2Binding
import app.talvelor.bike.models.offersModel.OffersModel
import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.models.NewCouponRequest

/**
 * The promo passes tab of the offers screen: the passes where the rider is, each with its
 * details and, for one that can be activated, the activate button (PromoAdapter).
 */
class PromoPassFragmentV2 : Fragment(), InterfacePromoAdapToFrag {

    val viewModel: OffersViewModel by viewModels()

    private var binding: FragmentPromoPassV2Binding? = null
    lateinit var loaderDialog: YuluLoaderV2Dialog
    private var offersModel: OffersModel? = null
    var promoAdapter: PromoAdapter? = null

    /** "LTR" or "Shared": which service the activated pass applies to. */
    var serviceType: String? = null

    /** True from an activate tap until its answer; the pass tapped is selectedPromo. */
    var isActivatingPromo = false
    var selectedPromo: Promo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loaderDialog = YuluLoaderV2Dialog(requireActivity())
        serviceType = arguments?.getString("serviceType")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromoPassV2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.promoPass.observe(viewLifecycleOwner) { model ->
            binding?.loader?.visibility = View.GONE
            offersModel = model
            binding?.tvInfo?.text = model?.title
            model?.titleColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { binding?.tvInfo?.setTextColor(it) }
            val promos = model?.promoList
            if (promos.isNullOrEmpty()) {
                binding?.clNoPassAvailable?.visibility = View.VISIBLE
                binding?.tvInfo?.visibility = View.GONE
            } else {
                binding?.clNoPassAvailable?.visibility = View.GONE
                binding?.tvInfo?.visibility = View.VISIBLE
                promoAdapter = PromoAdapter(promos, this)
                binding?.promoPassRecView?.layoutManager = LinearLayoutManager(requireContext())
                binding?.promoPassRecView?.adapter = promoAdapter
            }
        }
        // An activation's answer hides the loader and loads the passes again.
        viewModel.couponAdded.observe(viewLifecycleOwner) {
            loaderDialog.dismissLoader()
            if (isActivatingPromo) {
                isActivatingPromo = false
                loadPasses()
            }
        }
        viewModel.couponError.observe(viewLifecycleOwner) {
            loaderDialog.dismissLoader()
            isActivatingPromo = false
            it?.toastMsg?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
        loadPasses()
        // The "applyCoupon" link's code (handed on by the home) is applied once, as Activate applies a pass.
        arguments?.getString("code")?.takeIf { it.isNotEmpty() }?.let { arguments?.remove("code"); activate(it) }
    }

    /**
     * Applies [code] as a coupon where the rider is, as PromoAdapter's Activate does with a pass's
     * title; the answer reloads the passes (couponAdded).
     */
    fun activate(code: String?) {
        loaderDialog.showLoader()
        val request = NewCouponRequest()
        request.couponCode = code
        val here = LocationHelper.getInstance().getLatLng()
        request.latitude = here.latitude
        request.longitude = here.longitude
        request.serviceTypeRequestId = 0
        request.pageId = AppConstants.CouponFromPage.OFFER.id
        request.serviceTypeId = if (serviceType == "Shared") AppConstants.ServiceType.SHARED.id else AppConstants.ServiceType.RENTAL.id
        viewModel.addCoupon(request)
        isActivatingPromo = true
    }

    private fun loadPasses() {
        binding?.loader?.visibility = View.VISIBLE
        val latLngRequest = LatLngRequest()
        latLngRequest.latitude = LocationHelper.getInstance().getLatLng().latitude
        latLngRequest.longitude = LocationHelper.getInstance().getLatLng().longitude
        viewModel.onGetPromoPass(latLngRequest)
    }

    /** Shows the details of the pass at this position. */
    fun onViewDetailsClicked(position: Int) {
        val promo = offersModel?.promoList?.getOrNull(position) ?: return
        AlertDialog.Builder(requireContext())
            .setTitle(promo.title)
            .setMessage(listOfNotNull(promo.subTitle, promo.promoDurationText).joinToString("\n"))
            .setPositiveButton(R.string.money_ok, null)
            .show()
    }
}
