/*
 * Shows the zones near the rider for one vehicle category as a horizontal list. newInstance stores
 * three zone lists, a category id and a title in the arguments. onViewCreated copies the list for
 * the category into zones, which the adapter holds, and adds the scroll, layout and posted tasks.
 * Adapter callbacks lead to selectZone, which builds the detail pager and tabs for that zone and
 * reports its id through zoneCallback. zoneCallback is a companion field that every instance
 * shares. updateNearByZonesList and updateZone change zones in place, so the adapter keeps the
 * same list.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.databinding.FragmentNearByZoneBsV2Binding
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.NearByDestinationZoneAdapter
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.viewPagerAdapter.ZoneDetailViewPageAdapter
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.atomic.AtomicReference

/**
 * The list of Yulu zones near the rider, for the picked vehicle category, in the sheet under the
 * map. Scrolling to a zone selects it; [NearByZoneScrollTask] and the
 * `NearByZoneBSFragmentV2...` closures are its pieces.
 */
class NearByZoneBSFragmentV2 : Fragment(), CallBackCatAdapter {

    /**
     * Each category's zones have their own key, and onViewCreated reads only the key that zonesFor
     * picks.
     */
    companion object {
        private const val MIRACLE_ZONES = "MIRACLE_ZONES"
        private const val MOVE_ZONES = "MOVE_ZONES"
        private const val DEX_ZONES = "DEX_ZONES"
        private const val BIKE_CATEGORY = "BIKE_CATEGORY"
        private const val SHEET_TITLE = "SHEET_TITLE"

        /** Hears which zone the rider picked and how tall the sheet is. */
        @JvmField
        var zoneCallback: BottomSheetToFragmentCallback? = null

        /**
         * Any of the three lists may be null; zonesFor then reads null from the Bundle and falls
         * back to an empty list.
         */
        fun newInstance(
            miracleNearByZones: ArrayList<ZoneDetailV2>?,
            moveNearByZones: ArrayList<ZoneDetailV2>?,
            dexNearByZones: ArrayList<ZoneDetailV2>?,
            bikeCategoryId: Int,
            sheetTitle: String
        ): NearByZoneBSFragmentV2 = NearByZoneBSFragmentV2().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(MIRACLE_ZONES, miracleNearByZones)
                putParcelableArrayList(MOVE_ZONES, moveNearByZones)
                putParcelableArrayList(DEX_ZONES, dexNearByZones)
                putInt(BIKE_CATEGORY, bikeCategoryId)
                putString(SHEET_TITLE, sheetTitle)
            }
        }
    }

    private var binding: FragmentNearByZoneBsV2Binding? = null
    private var adapter: NearByDestinationZoneAdapter? = null

    /**
     * A val that is handed to the adapter in onViewCreated, so every later change clears and
     * refills this same list instead of replacing it.
     */
    val zones = ArrayList<ZoneDetailV2>()
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    var parentFirstView: View? = null
    var attachedContext: Context? = null
    private var bikeCategoryId = 0

    /**
     * Keeps the context for later use. When the parent fragment implements the callback, it goes
     * into the shared companion field, so the most recently attached sheet with such a parent sets
     * it; a parent without it leaves the earlier value in place.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        (parentFragment as? BottomSheetToFragmentCallback)?.let { zoneCallback = it }
    }

    /**
     * Only the context is cleared here; zoneCallback keeps its value after detach.
     */
    override fun onDetach() {
        attachedContext = null
        super.onDetach()
    }

    /**
     * Both references stay set until onDestroyView clears them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentNearByZoneBsV2Binding.inflate(inflater, container, false)
        binding = b
        parentFirstView = b.parentFirstView
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // With no arguments the category becomes 0 and the title null.
        bikeCategoryId = args?.getInt(BIKE_CATEGORY) ?: 0
        binding?.tvSheetTitle?.text = args?.getString(SHEET_TITLE)
        val list = zonesFor(bikeCategoryId, args)
        zones.clear()
        zones.addAll(list)
        // Kept in a field so that onItemRemoved can scroll the list.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter = NearByDestinationZoneAdapter(zones, this)
        binding?.rvZones?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(NearByZoneBSFragmentV2InitClosure2(this))
        }
        view.addOnLayoutChangeListener(NearByZoneBSFragmentV2InitInlinedDoOnLayoutClosure(this))
        // The task is posted, so it runs from the view's message queue after this method returns,
        // not during setup; 0 sets it apart from the posted task in updateNearByZonesList, which
        // passes 1.
        view.post(NearByZoneScrollTask(this, 0))
    }

    /**
     * After this, selectZone skips the pager and tabs but still notifies zoneCallback.
     */
    override fun onDestroyView() {
        binding = null
        parentFirstView = null
        super.onDestroyView()
    }

    /**
     * Example: a category equal to the Dex id reads DEX_ZONES, and any id that matches neither
     * Miracle nor Dex, including an unknown one, reads MOVE_ZONES.
     */
    private fun zonesFor(categoryId: Int, args: Bundle?): ArrayList<ZoneDetailV2> {
        val key = when (categoryId) {
            app.talvelor.bike.appConstants.AppConstants.BikeCategory.Miracle.id -> MIRACLE_ZONES
            app.talvelor.bike.appConstants.AppConstants.BikeCategory.Dex.id -> DEX_ZONES
            else -> MOVE_ZONES
        }
        @Suppress("DEPRECATION")
        return args?.getParcelableArrayList<ZoneDetailV2>(key) ?: ArrayList()
    }

    /** Marks the zone at [position] as the picked one, shows its vehicles (a tab a kind, then its photos) and tells the map. */
    fun selectZone(position: Int) {
        // Rejects out-of-range positions, so on an empty list every position returns here.
        if (position < 0 || position >= zones.size) return
        binding?.let {
            // A new pager adapter and a newly attached tab mediator are built on each selection,
            // with four flags that all start false.
            it.vpZoneDetails.adapter = ZoneDetailViewPageAdapter(this, zones[position])
            TabLayoutMediator(it.tabZoneDetails, it.vpZoneDetails, ZoneTabConfigurator(this, position,
                AtomicReference(false), AtomicReference(false), AtomicReference(false), AtomicReference(false))).attach()
        }
        // Runs even when the view is gone, and passes the zone id as an Int.
        zoneCallback?.onZoneDetailsRequested(zones[position].id.toInt())
    }

    /** New zones of a category arrived while the sheet is shown. */
    fun updateNearByZonesList(bikeCategoryId: Int?, nearByZones: ArrayList<ZoneDetailV2>?) {
        // A null category keeps the previous one.
        this.bikeCategoryId = bikeCategoryId ?: this.bikeCategoryId
        zones.clear()
        nearByZones?.let { zones.addAll(it) }
        // The whole list was replaced, so the adapter is told to redraw everything; a null list
        // leaves the sheet empty.
        adapter?.notifyDataSetChanged()
        view?.addOnLayoutChangeListener(NearByZoneBSFragmentV2UpdateNearByZonesListInlinedDoOnLayoutClosure(this))
        view?.post(NearByZoneScrollTask(this, 1))
    }

    /** Replaces one zone's details with fresher ones. */
    fun updateZone(zone: ZoneDetailV2) {
        // Matches by id and takes the first hit. A zone that is not listed changes nothing.
        val index = zones.indexOfFirst { it.id == zone.id }
        if (index >= 0) {
            zones[index] = zone
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * Only scrolls to the position; zones itself is not changed.
     */
    override fun onItemRemoved(position: Int) {
        layoutManager?.scrollToPosition(position)
    }

    /**
     * Only the position is used; the item is ignored.
     */
    override fun onItemSelected(position: Int, item: Any) {
        selectZone(position)
    }
}
