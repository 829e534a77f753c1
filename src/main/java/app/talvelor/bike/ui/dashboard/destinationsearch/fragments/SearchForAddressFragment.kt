package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.databinding.FragmentSearchForAddressBinding
import app.talvelor.bike.interfaces.OnAddressSelectedListener
import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.DestinationSearchViewModel
import app.talvelor.bike.ui.searchYulu.AddressSearchResultAdapter
import com.google.android.gms.maps.model.LatLng

/**
 * Destination search: recent places first, then the places that match what the rider types; a
 * picked place goes to the activity. [SearchAddressObserver], [SearchAddressTouchListener] and
 * [DeferredActionRunnable] are its pieces.
 */
class SearchForAddressFragment :
    KotlinBaseFragmentViewModel<DestinationSearchViewModel>(DestinationSearchViewModel::class.java),
    OnAddressSelectedListener {

    companion object {}

    lateinit var binding: FragmentSearchForAddressBinding

    @JvmField
    val addressList = ArrayList<AutoSuggestAddressAndLocation>()
    @JvmField
    var showingRecent = false
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null
    @JvmField
    var selectedZone: ZoneDetailV2? = null
    @JvmField
    var activityCallback: FragmentToActivityCallback? = null
    @JvmField
    var type = 0

    override fun getLayoutResId(): Int = R.layout.fragment_search_for_address

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityCallback = context as? FragmentToActivityCallback
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentSearchForAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(rootView: View) {
        type = arguments?.getInt("TYPE") ?: 0
        @Suppress("DEPRECATION")
        selectedZone = arguments?.getParcelable("ZONE_DETAIL")
        adapter = AddressSearchResultAdapter(addressList, this)
        binding.rvAddresses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAddresses.adapter = adapter
        binding.rvAddresses.setOnTouchListener(SearchAddressTouchListener(this))
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val vm = viewModel as DestinationSearchViewModel
        vm.predictions.observe(viewLifecycleOwner, SearchAddressObserver(this, 0))
        vm.isLoading.observe(viewLifecycleOwner, SearchAddressObserver(this, 1))
        vm.addressResult.observe(viewLifecycleOwner, SearchAddressObserver(this, 2))
        // What the rider types is searched once typing pauses; a cleared box shows the recent places again.
        binding.etSearch.doAfterTextChanged { text ->
            binding.etSearch.removeCallbacks(search)
            if (text.isNullOrBlank()) vm.getUserRecentSearch() else binding.etSearch.postDelayed(search, 300)
        }
        vm.getUserRecentSearch()
    }

    private val search = Runnable { (viewModel as DestinationSearchViewModel).getSearchResults(binding.etSearch.text.toString().trim()) }

    /**
     * A place from the list (the adapter hands its address, then its name and place id): its point
     * and name go to the activity. A search result carries only its place id, so its point is looked up.
     */
    override fun onAddressSelected(addressLatLng: LatLng?, addressLine1: String?, addressLine2: String?, pincode: String?) {
        addressLatLng ?: return
        if (addressLatLng.latitude == 0.0 && addressLatLng.longitude == 0.0 && pincode != null) {
            (viewModel as DestinationSearchViewModel).getAddressFromPlaceId(pincode) { place ->
                place?.let { activityCallback?.onMapLocationSelected(LatLng(it.lat, it.lng), addressLine2 ?: "", addressLine1 ?: "") }
            }
            return
        }
        activityCallback?.onMapLocationSelected(addressLatLng, addressLine2 ?: "", addressLine1 ?: "")
    }
}
