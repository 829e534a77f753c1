/*
 * Binds a list of HomeMenu entries into rows of a RecyclerView menu and turns a tap on a row into
 * a WynnMenuItemId sent to the BNavMenuToActivityInterface listener. onCreateViewHolder inflates
 * each row and stores the parent's context, and onBindViewHolder later uses that context for Glide
 * image loads. Binding fills the title, an optional subtitle and badge, and an icon. It then
 * installs a click handler that maps the row's menuRedirectId string to a listener call. The same
 * redirect ids choose a bundled icon when no icon URL is given.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemBottomNavMenuBinding
import app.talvelor.bike.models.bottomNavMenuModel.HomeMenu
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BNavMenuToActivityInterface

import com.bumptech.glide.Glide

class WynnMenuAdapter(
    private val menuItems: ArrayList<HomeMenu>,
    private val listener: BNavMenuToActivityInterface,
    groupVisibility: Boolean
) : RecyclerView.Adapter<WynnMenuAdapter.WynnMenuViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent view. RecyclerView creates a holder before it
     * binds it, so this is initialised whenever onBindViewHolder reads it.
     */
    private lateinit var context: Context

    inner class WynnMenuViewHolder(val binding: ItemBottomNavMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = menuItems.size

    override fun onBindViewHolder(holder: WynnMenuViewHolder, position: Int) {
        val currentItem = menuItems[holder.adapterPosition]

        with(holder.binding) {
            tvItemTitle.text = currentItem.menuTitle
            // A null subtitle hides the view with GONE so the row collapses. A non-null one makes
            // the view visible again, which matters because holders are reused across rows.
            currentItem.menuSubTitle?.let {
                tvItemSubTitle.visibility = View.VISIBLE
                tvItemSubTitle.text = currentItem.menuSubTitle
            } ?: kotlin.run {
                tvItemSubTitle.visibility = View.GONE
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. With
            // no colour given, the text keeps whatever colour it already had.
            currentItem.subtitleColor?.let {
                tvItemSubTitle.setTextColor(Color.parseColor(currentItem.subtitleColor))
            }
            // The badge shows only when menuBadgeShow is exactly 1, and values such as 0 or 2 hide
            // it. Its background tint is parsed from menuBadgeBackground.
            if (currentItem.menuBadgeShow == 1) {
                tvNewBadge.visibility = View.VISIBLE
                tvNewBadge.text = currentItem.menuBadgeText
                tvNewBadge.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(currentItem.menuBadgeBackground))
            } else {
                tvNewBadge.visibility = View.GONE
            }

            // A null, empty or whitespace-only URL falls back to the drawables below. Any other
            // URL is loaded by Glide with the stored context.
            if (!menuItems[position].menuIcon.isNullOrBlank()) {
                Glide.with(context).load(currentItem.menuIcon).into(ivIcon)
            } else {
                // Fall back to a bundled icon chosen by the redirect id
                when (menuItems[position].menuRedirectId) {
                    "your_orders" -> ivIcon.setImageResource(R.drawable.ic_extend)
                    "ka" -> ivIcon.setImageResource(R.drawable.ic_ride_history)
                    "lv" -> ivIcon.setImageResource(R.drawable.ic_saver_pack)
                    "rh" -> ivIcon.setImageResource(R.drawable.ic_extend)
                    "baas" -> ivIcon.setImageResource(R.drawable.ic_btr_swap)
                    "about" -> ivIcon.setImageResource(R.drawable.ico_about_wynn)
                    "need_help_with_seat_lock" -> ivIcon.setImageResource(R.drawable.ic_seat_lock)
                    "wynn_charger" -> ivIcon.setImageResource(R.drawable.charger_menu)
                    "transactions" -> ivIcon.setImageResource(R.drawable.ic_ltr_about)

                }
            }

            // The item is looked up through bindingAdapterPosition when the row is tapped, not at
            // bind time, so the handler acts on the item the row shows at that moment. A redirect
            // id not matched below does nothing.
            holder.itemView.setSafeOnClickListener {
                when (menuItems[holder.bindingAdapterPosition].menuRedirectId) {
                    "need_help_with_seat_lock" -> listener.onWynnMenuItemSelected(WynnMenuItemId.SeatLockHelper)
                    "clear_due" -> listener.onWynnMenuItemSelected(WynnMenuItemId.ClearDue)
                    "your_orders" -> {
                        // For this id and for "rh", the row icon is switched to ic_extend before
                        // the listener is told of the selection.
                        holder.binding.ivIcon.setImageResource(R.drawable.ic_extend)
                        listener.onWynnMenuItemSelected(WynnMenuItemId.YourOrders)
                    }

                    "buy_more" -> listener.onWynnMenuItemSelected(WynnMenuItemId.BuyMore)
                    "ka" -> listener.onWynnMenuItemSelected(
                        WynnMenuItemId.KeyAccess)
                    "lv" -> listener.onWynnMenuItemSelected(
                        WynnMenuItemId.LocateVehicle)
                    "rh" -> {
                        holder.binding.ivIcon.setImageResource(R.drawable.ic_extend)
                        listener.onWynnMenuItemSelected(WynnMenuItemId.RideHistory)
                    }

                    "baas" -> listener.onWynnMenuItemSelected(
                        WynnMenuItemId.ExtendBaas)
                    "about" -> listener.onWynnMenuItemSelected(WynnMenuItemId.About)
                    "wynn_autopay" -> listener.onWynnMenuItemSelected(WynnMenuItemId.AutoPay)
                    "wynn_charger" -> listener.onWynnMenuItemSelected(WynnMenuItemId.Charger)
                    "transactions" -> listener.onWynnMenuItemSelected(WynnMenuItemId.Transactions)
                }


            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WynnMenuViewHolder {
        context = parent.context
        val binding = ItemBottomNavMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WynnMenuViewHolder(binding)
    }
}
