/*
 * Picks the label of each tab for one zone. this.position selects the zone in fragment.zones,
 * while onConfigureTab's own position parameter shadows it and is the tab index. Each tab takes
 * the first bike type, in the order dex, miracle, move, photos, that the zone has and that the
 * shared flags do not mark as shown. Tabs 0 and 1 set the flag of the type they use and tabs 2 and
 * 3 only read the flags, so the result depends on the tabs being configured in order 0 to 3. Only
 * tab 0 gets the selected background and the white icon and text.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.databinding.YuluTabZonesBinding
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.atomic.AtomicReference

// The shown flags are shared by all tabs so that each bike type gets at most one tab.
class ZoneTabConfigurator(
    private val fragment: NearByZoneBSFragmentV2,
    private val position: Int,
    private val dexShown: AtomicReference<Boolean?>,
    private val miracleShown: AtomicReference<Boolean?>,
    private val moveShown: AtomicReference<Boolean?>,
    private val photoShown: AtomicReference<Boolean?>
) : TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Example: a zone with no dex bikes, 2 miracle bikes, no move bikes and 3 photos gives miracle
     * on tab 0 and photos on tab 1. Tabs 2 and 3 get no custom view, because the flags skip
     * miracle and photos there.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                // The view stays null when the fragment has no attachedContext; the flag is still
                // set and setCustomView receives null.
                val view =
                    fragment.attachedContext?.let {
                        KotlinUtility.inflateLayout(
                            it,
                            R.layout.yulu_tab_zones
                        )
                    }
                // viewBind is null whenever view is, so every styling call below is then skipped.
                val viewBind = view?.let { YuluTabZonesBinding.bind(it) }
                // Null and false both count as not shown, since every check is != true. A null
                // bike list counts as 0, since ?: binds tighter than >.
                if (dexShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).dex_bikes?.size ?: 0 > 0) {
                    // The flag is set before styling, so later tabs skip dex even when no view
                    // could be made.
                    dexShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_dex_black)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.dex)
                    // Only tab 0 gets this background and the white tint; tabs 1 to 3 keep the
                    // layout's own look.
                    viewBind?.tabParentLayout?.setBackgroundResource(R.drawable.background_tab_selected_v2)
                    viewBind?.zoneTypeImage?.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    viewBind?.zoneTypeText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    tab.setCustomView(view)
                } else if (miracleShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).miracle_bikes?.size ?: 0 > 0) {
                    miracleShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_miracle_v4)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.miracle)
                    viewBind?.tabParentLayout?.setBackgroundResource(R.drawable.background_tab_selected_v2)
                    viewBind?.zoneTypeImage?.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    viewBind?.zoneTypeText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    tab.setCustomView(view)
                } else if (moveShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).move_bikes?.size ?: 0 > 0) {
                    moveShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_move_v3)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.move)
                    viewBind?.tabParentLayout?.setBackgroundResource(R.drawable.background_tab_selected_v2)
                    viewBind?.zoneTypeImage?.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    viewBind?.zoneTypeText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    tab.setCustomView(view)
                } else if ((this.fragment.zones[this.position] as ZoneDetailV2).yz_photo_count > 0 && photoShown.get() != true) {
                    photoShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_photo)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.photos)
                    viewBind?.tabParentLayout?.setBackgroundResource(R.drawable.background_tab_selected_v2)
                    viewBind?.zoneTypeImage?.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    viewBind?.zoneTypeText?.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    tab.setCustomView(view)
                } else {
                    dexShown.set(true)
                    miracleShown.set(true)
                    moveShown.set(true)
                    photoShown.set(true)
                    tab.customView?.visibility = View.INVISIBLE
                }
            }
            // Unlike tab 0, a tab from 1 to 3 that matches no type is left as it is, with no
            // custom view set or hidden.
            1 -> {
                val view =
                    fragment.attachedContext?.let {
                        KotlinUtility.inflateLayout(
                            it,
                            R.layout.yulu_tab_zones
                        )
                    }
                val viewBind = view?.let { YuluTabZonesBinding.bind(it) }
                // Tab 1, as tab 0, marks the type it used as shown, so tab 2 skips it; tabs 2 and 3
                // read the flags only, relying on the tabs before them.
                if (miracleShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).miracle_bikes?.size ?: 0 > 0) {
                    miracleShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_miracle_v4)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.miracle)
                    tab.setCustomView(view)
                } else if (moveShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).move_bikes?.size ?: 0 > 0) {
                    moveShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_move_v3)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.move)
                    tab.setCustomView(view)
                } else if (photoShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).yz_photo_count > 0) {
                    photoShown.set(true)
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_photo)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.photos)
                    tab.setCustomView(view)
                }
            }
            2 -> {
                val view =
                    fragment.attachedContext?.let {
                        KotlinUtility.inflateLayout(
                            it,
                            R.layout.yulu_tab_zones
                        )
                    }
                val viewBind = view?.let { YuluTabZonesBinding.bind(it) }
                // No flag is set here; tab 3 checks only photos, so a move label here never blocks
                // it.
                if (moveShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).move_bikes?.size ?: 0 > 0) {
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_move_v3)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.move)
                    tab.setCustomView(view)
                } else if (photoShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).yz_photo_count > 0) {
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_photo)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.photos)
                    tab.setCustomView(view)
                }
            }
            // With all four types present, tab 0 shows dex, tab 1 miracle, tab 2 move and tab 3
            // photos, since photoShown is still unset.
            3 -> {
                val view =
                    fragment.attachedContext?.let {
                        KotlinUtility.inflateLayout(
                            it,
                            R.layout.yulu_tab_zones
                        )
                    }
                val viewBind = view?.let { YuluTabZonesBinding.bind(it) }
                if (photoShown.get() != true && (this.fragment.zones[this.position] as ZoneDetailV2).yz_photo_count > 0) {
                    viewBind?.zoneTypeImage?.setImageResource(R.drawable.ic_icn_photo)
                    viewBind?.zoneTypeText?.text = fragment.getString(R.string.photos)
                    tab.setCustomView(view)
                }
            }
        }
    }
}
