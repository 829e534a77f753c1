/*
 * Renders a list of HomeMenu entries as a RecyclerView menu with two row kinds, divider rows and
 * menu rows. getItemViewType picks the kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills menu rows with a title, an icon from a URL or a local resource, and an
 * optional coloured badge. A click on a menu row maps its redirect id to a MenuItemId and reports
 * it through the callback.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.models.bottomNavMenuModel.HomeMenu
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BNavMenuToActivityInterface
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide

class BottomNavMenuAdapter(
    private val callback: BNavMenuToActivityInterface,
    private val menuItems: List<HomeMenu>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; getItemViewType returns only these two values.
     */
    companion object {
        private const val VIEW_TYPE_MENU = 0
        private const val VIEW_TYPE_DIVIDER = 1
    }

    override fun getItemCount(): Int = menuItems.size

    override fun getItemViewType(position: Int): Int {
        // Only an exact "divider" match gives a divider row; every other type value becomes a menu
        // row.
        return if (menuItems[position].type == "divider") VIEW_TYPE_DIVIDER else VIEW_TYPE_MENU
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MENU -> {
                val view = inflater.inflate(R.layout.item_bottom_nav_menu, parent, false)
                ViewHolder1(view)
            }
            VIEW_TYPE_DIVIDER -> {
                val view = inflater.inflate(R.layout.item_bottom_nav_divider, parent, false)
                ViewHolder2(view)
            }
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder1 -> {
                val item = menuItems[position]
                holder.titleView.text = item.menuTitle
                // With no icon URL, the icon comes from the first MenuItemId whose redirectId
                // matches. If none matches, the icon view is left untouched.
                if (item.menuIcon.isNullOrBlank()) {
                    val iconResId = MenuItemId.values().firstOrNull { it.redirectId == item.menuRedirectId }?.iconResId
                    iconResId?.let { holder.iconView.setImageResource(it) }
                } else {
                    Glide.with(holder.itemView.context)
                        .load(item.menuIcon)
                        .into(holder.iconView)
                }

                // The badge shows only when menuBadgeShow is exactly 1, and a null value counts as
                // 0.
                val showBadge = item.menuBadgeShow ?: 0
                if (showBadge == 1) {
                    holder.badgeView.text = item.menuBadgeText ?: "NEW"
                    // Both gradient stops use the same colour, so the badge is a solid fill,
                    // "#ce4545" when no background is given. A string that parseColor cannot parse
                    // throws.
                    holder.badgeView.background = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        intArrayOf(
                            Color.parseColor(item.menuBadgeBackground ?: "#ce4545"),
                            Color.parseColor(item.menuBadgeBackground ?: "#ce4545")
                        )
                    ).apply {
                        // The 8 dp corner radius is converted to pixels for the current screen
                        // density.
                        cornerRadius = Util.dpToPixelsFloat(
                            8,
                            holder.itemView.context
                        )
                    }
                    // Visibility is set in both branches so a recycled holder never keeps an
                    // earlier row's badge.
                    holder.badgeView.visibility = View.VISIBLE
                } else {
                    holder.badgeView.visibility = View.GONE
                }

            }
            is ViewHolder2 -> {}
        }
    }

    // ---------- VIEW HOLDERS ----------
    inner class ViewHolder1(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The menu layout must contain these ids. Otherwise !! throws when the holder is created.
         */
        val titleView: TextView = view.findViewById<TextView>(R.id.tvItemTitle)!!
        val iconView: ImageView = view.findViewById<ImageView>(R.id.ivIcon)!!
        val badgeView: TextView = view.findViewById<TextView>(R.id.tvNewBadge)!!

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Position is read at click time so it matches the item the holder currently shows.
            val position = bindingAdapterPosition
            // Rows whose redirect id matches no MenuItemId ignore the click.
            val menuId = MenuItemId.values().firstOrNull {
                it.redirectId == menuItems[position].menuRedirectId
            } ?: return
            callback.onMenuItemSelected(menuId)
        }
    }

    inner class ViewHolder2(view: View) : RecyclerView.ViewHolder(view)
}
