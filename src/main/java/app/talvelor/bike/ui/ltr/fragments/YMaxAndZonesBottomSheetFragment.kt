/*
 * Shows the rental landing screen's bottom sheet: a header for the selected map element and a
 * horizontal, snapping list of the zones, battery points and bikes from a landing response. The
 * host pushes data in through startLoader, loadDataInBottomSheet and hideLoader, and sets
 * mapFilter. Snapping the list updates the header and asks RentalLandingFragment, found by its
 * class name tag, to emphasise that element's marker. A marker tapped on the map comes back
 * through scrollToSelectedMarker, which scrolls the list or updates the header directly. Rent now
 * runs the handshake and biometric popups through KotlinUtility, and openPlans starts the plan
 * purchase screen for a result.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants.BikeCategory
import app.talvelor.bike.appConstants.AppConstants.BikeGroup
import app.talvelor.bike.appConstants.AppConstants.MapFilter
import app.talvelor.bike.customView.MarginItemDecoration
import app.talvelor.bike.customView.SnapScrollListener
import app.talvelor.bike.customView.ZoneViewLayoutManager
import app.talvelor.bike.customView.bubble.BubbleDialogNew
import app.talvelor.bike.customView.bubble.RelativePosition
import app.talvelor.bike.customView.bubble.SecondaryClusterText
import app.talvelor.bike.databinding.BottomSheetYmaxAndZonesBinding
import app.talvelor.bike.models.ltrjouneyModel.LtrLandingPageResponse
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.ltr.adapters.LandingPageDataListAdapter
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.KotlinUtility.setImageAnimation
import app.talvelor.bike.util.KotlinUtility.setTextAnimation

import kotlinx.coroutines.launch

import timber.log.Timber

class YMaxAndZonesBottomSheetFragment : Fragment() {

    /**
     * Scoped to the activity, so the same instance is shared with the activity and its other
     * fragments; it is only handed out through viewModel() here.
     */
    private val viewModel by activityViewModels<RentalLandingPageViewModel>()

    fun viewModel(): RentalLandingPageViewModel = viewModel
    private var binding: BottomSheetYmaxAndZonesBinding? = null
    private var adapter: LandingPageDataListAdapter? = null
    private var itemDecoration: MarginItemDecoration? = null
    private var zoneLayoutManager: ZoneViewLayoutManager? = null
    /**
     * Root height from the last layout seen by notifyAboutHeightChange; it is 0 until then.
     */
    var sheetHeight: Int = 0
    /**
     * Compared with MapFilter enum names. A null or unmatched value picks no filter branch, so
     * zone headers fall to the empty state and no count labels show.
     */
    var mapFilter: String? = null
    /**
     * Latest response given to loadDataInBottomSheet. Position lookups, header data and the rent
     * button read from it, not from dataList.
     */
    private var landingResponse: LtrLandingPageResponse? = null
    private var bubbleDialog: BubbleDialogNew? = null

    companion object{
        const val INITIAL_POSITION = 0
    }

    /**
     * Passed to the adapter when it is created; on later loads it is cleared and refilled in place
     * before notifyDataSetChanged.
     */
    val dataList = arrayListOf<LtrMapElement>()
    @JvmField
    var loaderDialog: YuluLoaderV2Dialog? = null

    // The plan purchase screen: a purchase (REFRESH_AFTER_LTR_PURCHASE) reads the lease status again
    // (FragmentCallbackHandler).
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentCallbackHandler(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BottomSheetYmaxAndZonesBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer runs from the start, so the sheet shows a loading state before the first
        // response arrives.
        binding!!.shimmer.startShimmer()
        // Both buttons call method references through KotlinUtility's guarded click helper.
        KotlinUtility.setSafeOnClickListener(binding!!.btnRentNow, ::rentNowClickListener)
        KotlinUtility.setSafeOnClickListener(binding!!.ivInfo, ::secondaryClickListener)
    }

    private fun rentNowClickListener(view: View) {
        // Does nothing until a response with a handshake has been loaded, even when the button is
        // enabled.
        if(landingResponse != null && landingResponse!!.handshake != null){
            Timber.d( "rentNowClickListener" )
            handleHandshakeSuccessZone(landingResponse!!.handshake!!)
        }
    }

    /**
     * Hides the list, the empty state and every count label. hideLoader does not bring the list
     * back, so showDataList or a reload must follow to show rows again.
     */
    fun startLoader(){
        Timber.d("startLoader")
        binding!!.shimmer.startShimmer()
        binding!!.tvStrayBikeDesc.visibility = View.GONE
        binding!!.rvEmptyZone.visibility = View.GONE
        binding!!.shimmer.visibility = View.VISIBLE
        binding!!.llDataInfo.visibility = View.VISIBLE
        binding!!.rvDataList.visibility = View.GONE
        binding!!.divider.visibility = View.GONE
        binding!!.divider1.visibility = View.GONE
        binding!!.tvTitle.visibility = View.INVISIBLE
        binding!!.ivIcon.visibility = View.INVISIBLE

        // Clears the description and the info icon as well, which the lines above leave alone.
        hideVehicleCountVisibility()
    }

    /**
     * Only swaps the shimmer for the title and icon; list and empty-state visibility stay as
     * startLoader or the last load left them.
     */
    fun hideLoader(){
        Timber.d("hideLoader")
        binding!!.shimmer.stopShimmer()
        binding!!.shimmer.visibility = View.GONE
        binding!!.tvTitle.visibility = View.VISIBLE
        binding!!.ivIcon.visibility = View.VISIBLE
    }

    /**
     * doOnLayout runs at once if the root is already laid out, otherwise after its next layout, so
     * the height is read only when it is real.
     */
    fun notifyAboutHeightChange(){
        val view:View = binding!!.root
        view.doOnLayout { laidOutView ->
            Timber.d( "view height ${laidOutView.height}")
            sheetHeight = laidOutView.height

            // The landing fragment is looked up by its class name as tag in the activity's
            // fragment manager; if it is not there, the height is stored but not passed on.
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag(RentalLandingFragment::class.java.name) as RentalLandingFragment?
            fragment?.let{
                it.updateBottomSheetPeekHeight(sheetHeight)
            }
        }
    }

    /**
     * The first non-empty list builds the layout manager, decoration, adapter and snapping, then
     * reports the sheet height. Later lists only swap the data and scroll back to the start. Any
     * exception is printed and swallowed.
     */
    fun loadDataInBottomSheet(response: LtrLandingPageResponse?) {
        try {
            // The old decoration is removed first because a new one, sized for the new item count,
            // is added on each load; otherwise margins would stack.
            if(this.itemDecoration!=null){
                binding!!.rvDataList.removeItemDecoration(this.itemDecoration!!)
            }
            landingResponse = response
            // The button is disabled only when enable_rent_now is false or is_outside_cb is true.
            // A null response leaves both null, so the button is enabled, but rentNowClickListener
            // then does nothing.
            val enableRentBtn = if (response?.enable_rent_now != false){
                when (response?.is_outside_cb) {
                    true -> false
                    else -> true
                }
            }else{
                false
            }

            binding!!.btnRentNow.isEnabled = enableRentBtn


            // The three count labels get their placeholder icons again on every load, whatever
            // list follows.
            binding!!.tvExpressCount.setCompoundDrawablesWithIntrinsicBounds(  R.drawable.ic_express_16_16_placeholder, 0, 0, 0)
            binding!!.tvDexCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dex_placeholder_16_16, 0, 0, 0)
            binding!!.tvMiracleCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_miracle_placeholder_16_16, 0, 0, 0)
            // A null or empty list keeps the previous rows and adapter as they are.
            response?.ymax_and_bikes?.let{ list ->
                if(list.isNotEmpty()){
                    // A copy, so later changes to the response's list do not reach dataList.
                    val items: List<LtrMapElement> = ArrayList(list)
                    // The adapter being null marks the first load with data.
                    if (this.adapter == null) {
                        // Set the data and attach it to adapter
                        dataList.addAll(items)

                        this.zoneLayoutManager= ZoneViewLayoutManager(requireContext()).apply{
                            orientation = RecyclerView.HORIZONTAL
                        }
                        binding!!.rvDataList.layoutManager = zoneLayoutManager
                        // Both margins and the item count go into MarginItemDecoration, so it must
                        // be rebuilt when the count changes.
                        val margin16  = resources.getDimensionPixelSize(R.dimen._16sdp)
                        val margin8   = resources.getDimensionPixelSize(R.dimen._8sdp)

                        this.itemDecoration = MarginItemDecoration(margin16, margin8, dataList.size)
                        binding!!.rvDataList.addItemDecoration(itemDecoration!!)
                        adapter = LandingPageDataListAdapter(dataList)
                        binding!!.rvDataList.adapter =  adapter

                        // For the snapping effect
                        val snapHelper = LinearSnapHelper()
                        snapHelper.attachToRecyclerView(binding!!.rvDataList)
                        // Each snap reports to selectMarkerForScrolledPosition, which updates the
                        // header and the map's emphasised marker.
                        val snapOnScrollListener = SnapScrollListener(snapHelper, :: selectMarkerForScrolledPosition)
                        binding!!.rvDataList.addOnScrollListener(snapOnScrollListener)



                        // The peek height is measured only on this first load; reloads keep the
                        // height reported then.
                        notifyAboutHeightChange()

                    } else {
                        // Cleared before refilling, so rows from the previous response do not
                        // remain.
                        this.dataList.clear()
                        this.dataList.addAll(items)
                        this.itemDecoration = MarginItemDecoration(resources.getDimensionPixelSize(R.dimen._16sdp), resources.getDimensionPixelSize(R.dimen._8sdp), dataList.size)
                        binding!!.rvDataList.addItemDecoration(itemDecoration!!)
                        if(list.size > 0){
                            showDataList()
                        }
                        adapter?.notifyDataSetChanged()
                        // After a reload the list returns to the first item, unless the first visible item already
                        // reports INITIAL_POSITION.
                        if(dataList.isNotEmpty() && zoneLayoutManager!!.findFirstVisibleItemPosition() != INITIAL_POSITION){
                            binding!!.rvDataList.smoothScrollToPosition(INITIAL_POSITION)
                        }
                    }

                }

            }

        }catch (e:Exception){ e.printStackTrace() }

    }

    /**
     * Hides every count label, both dividers, the description and the info icon. The ymax and
     * outside-zone headers rely on this before showing their own text.
     */
    fun hideVehicleCountVisibility(){
        Timber.d( "hideVehicleCountVisibility" )
        binding!!.tvDexCount.visibility = View.GONE
        binding!!.tvExpressCount.visibility = View.GONE
        binding!!.tvMiracleCount.visibility = View.GONE
        binding!!.divider.visibility = View.GONE
        binding!!.divider1.visibility = View.GONE
        binding!!.tvStrayBikeDesc.visibility = View.GONE
        binding!!.ivInfo.visibility = View.GONE
    }

    /**
     * Returns the element's index in the response's ymax_and_bikes, -1 when nothing matches, and
     * null when there is no response or list. The field compared depends on the element's kind,
     * and the first match wins.
     */
    fun findElementPosition(ltrMapElement: LtrMapElement): Int? {
        val itemPosition:Int?
        if(ltrMapElement.type == "yz" || ltrMapElement.is_yz == 1) {
            Timber.d("Item is ${ltrMapElement.type}")
            itemPosition =this.landingResponse?.ymax_and_bikes?.let { items->
                var position = -1
                items.forEachIndexed { index, item ->
                    Timber.d("Zone Id ${item.zone_id} ltrMapElement.id = ${ltrMapElement.id}")
                    if(item.zone_id == ltrMapElement.id){
                        position = index
                        return@let position
                    }
                }
                position
            }
        }
        else if(ltrMapElement.type == "ymax"){
            itemPosition =this.landingResponse?.ymax_and_bikes?.let { items->
                var position = -1
                items.forEachIndexed { index, item ->
                    if(item.id == ltrMapElement.id){
                        position = index
                        return@let position
                    }
                }
                position
            }
        }
        else if(ltrMapElement.type == "yz_bike"){
            itemPosition =this.landingResponse?.ymax_and_bikes?.let { items->
                var position = -1
                items.forEachIndexed { index, item ->
                    if(item.id == ltrMapElement.zone_id){
                        position = index
                        return@let position
                    }
                }
                position
            }
        }
        else{

            itemPosition =this.landingResponse?.ymax_and_bikes?.let { items->
                var position = -1
                items.forEachIndexed { index, item ->
                    if(item.bike_name == ltrMapElement.bike_name){
                        position = index
                        return@let position
                    }
                }
                position
            }
        }
        return itemPosition
    }


    /**
     * Called with snapped positions; it ignores them until a response is loaded.
     */
    private fun selectMarkerForScrolledPosition(position: Int) {
        (this.landingResponse)?.let {
            updateHeaderData(getYmaxElementAt(position))
            setMarkerEmphasis(getYmaxElementAt(position))
        }
    }

    /**
     * The tapped-marker overload; it runs on lifecycleScope, so the updates stop if the view's
     * lifecycle owner is destroyed.
     */
    private fun selectMarkerForScrolledPosition(ltrMapElement: LtrMapElement) {
        lifecycleScope.launch {
            updateHeaderData(ltrMapElement)
            setMarkerEmphasis(ltrMapElement)
        }
    }

    private fun setMarkerEmphasis(ltrMapElement: LtrMapElement?) {
        // The landing screen's map emphasises the marker of the element scrolled to.
        val fragment = requireActivity().supportFragmentManager
            .findFragmentByTag(RentalLandingFragment::class.java.name) as RentalLandingFragment?
        fragment?.setMarkerEmphasis(ltrMapElement)
    }

    /**
     * An index at or past the list size, or a missing list, gives null, which updateHeaderData
     * ignores.
     */
    private fun getYmaxElementAt(position: Int): LtrMapElement?{
        return if (position < ( this.landingResponse?.ymax_and_bikes?.size ?: 0)) {
            this.landingResponse?.ymax_and_bikes?.get(position)
        } else null
    }

    /**
     * The one place that shows the list and hides the empty state together.
     */
    fun showDataList(){
        binding!!.rvDataList.visibility = View.VISIBLE
        binding!!.rvEmptyZone.visibility = View.GONE
    }
    /**
     * Also shows the title and icon, since the zone header stays visible over the empty state.
     */
    fun showEmptyZoneState(){
        Timber.d( "showEmptyZoneState" )
        binding!!.rvDataList.visibility = View.GONE
        binding!!.rvEmptyZone.visibility = View.VISIBLE
        binding!!.tvTitle.visibility = View.VISIBLE
        binding!!.ivIcon.visibility = View.VISIBLE
        binding!!.tvStrayBikeDesc.visibility = View.GONE
    }

    /**
     * Rebuilds the header for the selected element. There are four cases: an element inside a zone
     * takes its title and counts from the matching entry in ymax_zones_stray_bike; a zone shows
     * its own counts and falls back to the empty state when the filtered count is not positive; a
     * ymax element shows the battery stations text; anything else is treated as a bike outside a
     * zone.
     */
    // The element the header shows (the info bubble describes it).
    var headerElement: LtrMapElement? = null

    /**
     * Saves the element in headerElement before any branch, even when it is null. All text and
     * icon changes go through the fading extensions below.
     */
    fun updateHeaderData(ltrMapElement: LtrMapElement?) {
        Timber.d("updateHeaderData")
        headerElement = ltrMapElement
        ltrMapElement?.let {
            if(it.inside_zone){
                binding!!.tvStrayBikeDesc.visibility = View.GONE
                // A bike inside a zone shows its zone's header. If no zone in
                // ymax_zones_stray_bike has that id, the previous title and counts stay, but the
                // count labels are still made visible.
                val crntElement: LtrMapElement? = this.landingResponse?.ymax_zones_stray_bike?.find { item->
                    item.id == it.zone_id
                }
                crntElement?.let{ zoneElement ->
                    binding!!.tvTitle.setTextAnimation(zoneElement.zone_description ?: "")
                    binding!!.ivIcon.setImageAnimation(getMarkerIcon(it))
                    updateVehicleCounts(zoneElement)
                }
                Timber.d("showVehicleCountVisibility")
                binding!!.ivIcon.visibility = View.VISIBLE
                binding!!.tvDexCount.visibility = View.VISIBLE
                binding!!.tvExpressCount.visibility = View.VISIBLE
                binding!!.tvMiracleCount.visibility = View.VISIBLE
                binding!!.divider.visibility = View.VISIBLE
                binding!!.divider1.visibility = View.VISIBLE
            }else if(it.is_yz == 1 || it.type == "yz"){
                binding!!.tvTitle.setTextAnimation(it.zone_description ?: "")
                updateVehicleCounts(it)
                binding!!.ivIcon.setImageAnimation(getMarkerIcon(it))
                // The count that decides between list and empty state follows the filter. For
                // example, with DEX, a dex_count of 0 and a bike_count of 5, the zone shows the
                // empty state. An unknown filter gives -1, which also shows it.
                val vehicleNum =
                    if(this.mapFilter == MapFilter.ALL.name) it.bike_count
                    else if (this.mapFilter == MapFilter.EXPRESS.name) it.express_count
                    else if (this.mapFilter == MapFilter.DEX.name) it.dex_count
                    else if (this.mapFilter == MapFilter.MIRACLE.name) it.miracle_count
                    else if (this.mapFilter == MapFilter.ZONE_PLUS.name) it.bike_count
                    else{
                        -1
                    }

                if(vehicleNum > 0){
                    showDataList()
                    binding!!.tvStrayBikeDesc.visibility = View.GONE
                }else{
                    showEmptyZoneState()
                }
            }else if(it.type == "ymax"){
                // The battery point header hides all counts and shows a fixed title and
                // description from string resources.
                hideVehicleCountVisibility()
                binding!!.tvStrayBikeDesc.visibility = View.VISIBLE
                binding!!.tvTitle.setTextAnimation(getString(R.string.battery_stations))
                binding!!.tvStrayBikeDesc.setTextAnimation(getString(R.string.txt_yuma))
                binding!!.ivIcon.setImageAnimation(getMarkerIcon(it))

            }else{
                hideVehicleCountVisibility()
                binding!!.tvStrayBikeDesc.visibility = View.VISIBLE
                // Each known bike category maps to a fixed product name; an unknown category
                // leaves the title empty.
                val typeName:String = when(it.bike_category) {
                    BikeCategory.Express.id ->{
                         "Yulu Express"
                   }
                    BikeCategory.Miracle.id ->{
                        "Yulu Miracle"
                    }
                    BikeCategory.Dex.id ->{
                        "Yulu DeX"
                    }
                    else ->{
                        ""
                    }
                }
                binding!!.tvTitle.setTextAnimation(typeName)
                binding!!.tvStrayBikeDesc.setTextAnimation(getString(R.string.out_of_yulu_zone))
                binding!!.ivIcon.setImageAnimation(getMarkerIcon(it))
            }

        }


    }

    /**
     * The ZONE_PLUS check comes first, so with that filter a zone-plus element always gets the
     * zone-plus marker, whatever its type or counts.
     */
    private fun getMarkerIcon(ltrMapElement: LtrMapElement): Int {
        if(this.mapFilter == MapFilter.ZONE_PLUS.name && ltrMapElement.is_zone_plus == 1){
            return R.drawable.ic_zone_plus_marker
        }
        return when {
            ltrMapElement.inside_zone -> R.drawable.ic_yulu_marker_v3

            // Zones get the normal marker only when the current filter's count is positive.
            // ZONE_PLUS is not in this list, so with that filter a non-zone-plus zone with a
            // bike_count of 3 still gets the no-vehicle marker.
            ltrMapElement.type == "yz" || ltrMapElement.is_yz == 1 -> when {
                (this.mapFilter == MapFilter.ALL.name && ltrMapElement.bike_count > 0) || (this.mapFilter == MapFilter.EXPRESS.name && ltrMapElement.express_count > 0) || (this.mapFilter == MapFilter.DEX.name && ltrMapElement.dex_count > 0) || (this.mapFilter == MapFilter.MIRACLE.name && ltrMapElement.miracle_count > 0) -> R.drawable.ic_yulu_marker_v3
                else -> R.drawable.ic_yulu_marker_no_vehicle
            }
            ltrMapElement.type == "ymax" ->  R.drawable.ic_yulu_max_point
            else -> {
                // Both bike_group branches give the same drawable, so a bike's icon depends only
                // on bike_category; unknown categories get the Miracle icon.
                when (ltrMapElement.bike_category) {
                    BikeCategory.Express.id ->{
                        if(ltrMapElement.bike_group != 0 && (ltrMapElement.bike_group == BikeGroup.Express.id || ltrMapElement.bike_group == BikeGroup.Express.id)) {
                            R.drawable.ic_express_16_16_placeholder
                        }else{
                            R.drawable.ic_express_16_16_placeholder
                        }
                    }

                    BikeCategory.Miracle.id ->{
                        if(ltrMapElement.bike_group != 0 && (ltrMapElement.bike_group == BikeGroup.Miracle_2_5.id || ltrMapElement.bike_group == BikeGroup.Miracle_2.id)) {
                            R.drawable.ic_icn_miracle_v5
                        }
                        else{
                            R.drawable.ic_icn_miracle_v5
                        }
                    }
                    BikeCategory.Dex.id ->{
                        if(ltrMapElement.bike_group != 0 && (ltrMapElement.bike_group == BikeGroup.Dex_2_5.id || ltrMapElement.bike_group == BikeGroup.Older_Dex_2_5.id)) {
                            R.drawable.ic_icn_dex_black
                        }
                        else{
                            R.drawable.ic_icn_dex_black
                        }
                    }

                    else ->{
                        R.drawable.ic_icn_miracle_v5
                    }
                }

            }
        }
    }

    /**
     * Each label is shown, with its count and type, only when the filter includes that type. ALL
     * and ZONE_PLUS show all three labels; EXPRESS, DEX and MIRACLE show one each.
     */
    private fun updateVehicleCounts(ltrMapElement: LtrMapElement){
        // Set only when Express shows, and cleared when DeX or Miracle is hidden, so the dividers
        // appear only when all three labels do, which is under ALL or ZONE_PLUS.
        var drawTheParent = false
        val expressCount: String? = when(this.mapFilter) {
            MapFilter.EXPRESS.name, MapFilter.ALL.name, MapFilter.ZONE_PLUS.name->{
                "${ltrMapElement.express_count} Express"
            }
            else ->{
                null
            }
        }
        if(expressCount != null){
            drawTheParent = true
            binding!!.tvExpressCount.visibility = View.VISIBLE
            binding!!.tvExpressCount.setTextAnimation(expressCount)
        }else{
            binding!!.tvExpressCount.visibility = View.GONE
        }

        val dexCount: String? = when(this.mapFilter) {
            MapFilter.DEX.name, MapFilter.ALL.name, MapFilter.ZONE_PLUS.name->{
                "${ltrMapElement.dex_count} DeX"
            }
            else ->{
                null
            }
        }

        if(dexCount != null){
            binding!!.tvDexCount.visibility = View.VISIBLE
            binding!!.tvDexCount.setTextAnimation(dexCount)
        }else{
            drawTheParent = false
            binding!!.tvDexCount.visibility = View.GONE
        }

        val miracleCount: String? = when(this.mapFilter) {
            MapFilter.MIRACLE.name, MapFilter.ALL.name, MapFilter.ZONE_PLUS.name->{
                "${ltrMapElement.miracle_count} Miracle"
            }
            else ->{
                null
            }
        }
        if(miracleCount != null){
            binding!!.tvMiracleCount.visibility = View.VISIBLE
            binding!!.tvMiracleCount.setTextAnimation(miracleCount)
        }else{
            drawTheParent = false
            binding!!.tvMiracleCount.visibility = View.GONE
        }


        binding!!.divider.visibility = if(drawTheParent) View.VISIBLE else View.GONE
        binding!!.divider1.visibility = if(drawTheParent) View.VISIBLE else View.GONE

        // The info icon that opens the bubble shows only for zone-plus elements.
        binding!!.ivInfo.visibility = if(ltrMapElement.is_zone_plus == 1) View.VISIBLE else View.GONE
    }

    /**
     * Scrolls the list to the row for a marker tapped on the map. If that row is already the one
     * fully in view, no scroll would happen and the snap listener would never fire, so the header
     * and marker are updated directly instead.
     */
    fun scrollToSelectedMarker(ltrMapElement: LtrMapElement?) {
        // Needs a loaded list, because zoneLayoutManager is dereferenced; only
        // IllegalArgumentException is caught here. A null element or a null position does nothing.
        ltrMapElement?.let{
            try {
                val itemPosition = findElementPosition(it)
                itemPosition?.let { index ->
                    if(index == zoneLayoutManager!!.findFirstCompletelyVisibleItemPosition()){
                        selectMarkerForScrolledPosition(it)
                    }else{
                        binding!!.rvDataList.smoothScrollToPosition(index)
                    }
                    Timber.d("Marker analysis scrollToThePosition")
                }


            } catch (e: IllegalArgumentException) { e.printStackTrace() }
        }
    }

    /**
     * If getSecondaryValue returns null, no bubble is shown; otherwise its pair becomes the icon
     * and description.
     */
    private fun secondaryClickListener(view: View) {
        getSecondaryValue(this@YMaxAndZonesBottomSheetFragment)?.let{ (icon,description) ->

            val secondaryClusterText = SecondaryClusterText(icon, description)

            // A new bubble is built on each tap, anchored above the info icon. It needs the
            // fragment to be attached, because the activity's fragment manager is forced non-null.
            bubbleDialog = BubbleDialogNew()
            bubbleDialog!!
                .setTargetView(binding!!.ivInfo)
                .setRelativePosition(RelativePosition.TOP)
                .setDynamicLinkString(getDynamicLinkString(this@YMaxAndZonesBottomSheetFragment)?.first)
                .setSecondaryMapTypesData(secondaryClusterText)
                .setFragmentManager(activity?.supportFragmentManager!!)
                .show()

        }
    }

    /**
     * The Rent now entry point. The popup helper gets a lambda that leads to
     * handleBiometricUtility, which calls back into this method with the same handshake, so each
     * round re-enters the popup with the isAllowed value from the biometric step.
     */
    private fun handleHandshakeSuccessZone(handshakePojo: HandshakePojo, isAllowed: String? = "",
                                           callback: PayUBiometricAuth.ValidateBiometricAlertCallback? = null) {

        // The fragment itself is passed, so the helper runs against this fragment's context and
        // lifecycle.
        KotlinUtility.handleQrAlertPopup(this@YMaxAndZonesBottomSheetFragment,
            handshakePojo = handshakePojo,
            isAllowed = isAllowed,
            onBiometricUtility = { allowed, biometricCallback -> handleBiometricUtility(handshakePojo, allowed, biometricCallback)},
            alertDialogCallBack = callback)
    }

    /**
     * Rent now, confirmed: the plans that the landing was opened for (its OPEN_FRAG), through the
     * purchase launcher, whose result reads the lease status again.
     */
    fun openPlans() {
        val landing = requireActivity().intent
        // OPEN_FRAG is copied from the landing activity's intent, falling back to the plan
        // selection fragment. billing_type_id is forwarded only when it was stored as an Int; a
        // String "3", for example, is dropped.
        val plans = Intent(requireActivity(), app.talvelor.bike.lease.LeaseBaseActivity::class.java)
            .putExtra("OPEN_FRAG", landing.getStringExtra("OPEN_FRAG") ?: app.talvelor.bike.appConstants.FragmentConstants.ltrPlanSelectionFragmentName)
        (landing.extras?.get("billing_type_id") as? Int)?.let { plans.putExtra("billing_type_id", it) }
        // The result goes to FragmentCallbackHandler through activityResultLauncher, which was
        // registered when the fragment was created, as launchers must be before it starts.
        activityResultLauncher.launch(plans)
    }

    /**
     * Passes the activity and isAllowed to the shared helper; on success the helper's lambda
     * returns to handleHandshakeSuccessZone with the callback given here.
     */
    private fun handleBiometricUtility(handshakePojo: HandshakePojo,
                                       isAllowed: String? = "",
                                       callback: PayUBiometricAuth.ValidateBiometricAlertCallback) {
        // The success lambda keeps the original handshake and callback, so each new popup round
        // uses the same data.
        KotlinUtility.handleBiometricUtility(
            requireActivity(),
            isAllowed = isAllowed,
            onHandleSuccessZone = { handleHandshakeSuccessZone(handshakePojo, isAllowed, callback) })
    }


    // The header's title and icon change with a short fade.
    private fun android.widget.TextView.setTextAnimation(newText: String, duration: Long = 150L) {
        // Fades to 0 over the duration, sets the text, then fades back, so the text changes at the
        // midpoint, 150 ms into 300 ms by default. A new animate() call cancels a running fade,
        // and a cancelled fade skips its end action, so in quick calls only the last text is set.
        animate().alpha(0f).setDuration(duration).withEndAction {
            text = newText
            animate().alpha(1f).setDuration(duration).start()
        }.start()
    }

    /**
     * Same fade as setTextAnimation, for images: the resource changes only after the fade-out
     * ends, and an interrupted fade never sets its image.
     */
    private fun android.widget.ImageView.setImageAnimation(resId: Int, duration: Long = 150L) {
        animate().alpha(0f).setDuration(duration).withEndAction {
            setImageResource(resId)
            animate().alpha(1f).setDuration(duration).start()
        }.start()
    }
}
