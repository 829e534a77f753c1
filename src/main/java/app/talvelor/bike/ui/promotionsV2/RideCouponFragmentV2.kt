/*
 * Shows the ride coupons offered at the device's current location. onViewCreated first registers
 * an observer on the view model's rideCoupons and then asks the view model to load them. Each
 * non-null OffersModel sets the title and its optional color, then shows either the empty-state
 * panel or a RecyclerView list whose adapter calls back into this fragment.
 */
package app.talvelor.bike.ui.promotionsV2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.databinding.FragmentRideCouponV2Binding
import app.talvelor.bike.models.offersModel.OffersModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.locationService.LocationHelper

class RideCouponFragmentV2 : Fragment(), InterfaceRideCouponAdapToFrag {

    companion object {}

    private val viewModel: OffersViewModel  by viewModels()


    /**
     * Set in onCreateView; later UI updates use safe calls, so they are skipped whenever this is
     * null.
     */
    private var binding: FragmentRideCouponV2Binding? = null
    lateinit var layoutManager: LinearLayoutManager
    var couponAdapter: RideCouponAdapter? = null
    private var offersModel: OffersModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRideCouponV2Binding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // The info text stays hidden until a model with a non-empty promo list arrives.
            it.tvInfo.visibility=View.GONE
        }
        viewModel.rideCoupons.observe(viewLifecycleOwner){
            // The loader is shown on every emission and hidden only for a non-null value, so a
            // null emission leaves it spinning.
            binding?.loader?.visibility = View.VISIBLE
            it?.let {safeIt->
                binding?.loader?.visibility = View.GONE
                offersModel = safeIt
                binding?.tvInfo?.text=offersModel?.title
                // When titleColor is null or not a valid color string, the text keeps its default color.
                offersModel?.titleColor?.let { colorString ->
                    runCatching { Color.parseColor(colorString) }.getOrNull()
                }?.let { color -> binding?.tvInfo?.setTextColor(color) }
                // A null list and an empty list both show the no-pass panel and hide the title.
                if((offersModel?.promoList==null)||(offersModel?.promoList!!.isEmpty())){
                    binding?.clNoPassAvailable?.visibility=View.VISIBLE
                    binding?.tvInfo?.visibility=View.GONE
                }else{
                    binding?.clNoPassAvailable?.visibility=View.GONE
                    binding?.tvInfo?.visibility=View.VISIBLE
                    // Each emission builds a new layout manager and adapter, replacing those set
                    // on the list before.
                    layoutManager = LinearLayoutManager(requireContext())
                    couponAdapter = offersModel?.promoList?.let { promoList -> RideCouponAdapter(promoList,this) }
                    binding?.rideCouponRecView?.layoutManager = layoutManager
                    binding?.rideCouponRecView?.adapter = couponAdapter
                }
            }
        }

        val latLngRequest = LatLngRequest()
        latLngRequest.latitude = LocationHelper.getInstance().getLatLng().latitude
        latLngRequest.longitude = LocationHelper.getInstance().getLatLng().longitude
        // Called after the observer is registered, so the coupons this request loads reach the
        // block above.
        viewModel.onGetRideCoupon(latLngRequest)
    }

}
