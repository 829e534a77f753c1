/*
 * Renders a ride's route as a vertical timeline of rows built from a list of WrongRouteDetails.
 * getItemViewType maps each row's type string to an ItemType code, onCreateViewHolder inflates the
 * matching binding and holder for that code, and onBindViewHolder casts the row and passes it to
 * the holder's bind. Start and end points share one layout and holder class, told apart by the
 * isEndPoint flag. The context captured when holders are created is shared by every inner holder
 * for fonts and Glide loads, and all colors arrive as strings parsed with Color.parseColor.
 */
package app.talvelor.bike.ui.ridehistory.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemThreeLayerLayoutBinding
import app.talvelor.bike.databinding.ItemTiteSubtitleIconLayoutBinding
import app.talvelor.bike.databinding.ItemVerticalLineLayoutBinding
import app.talvelor.bike.models.wrongWayDetection.WrongRouteDetails

import com.bumptech.glide.Glide

/**
 * The list is untyped, so each element is cast to WrongRouteDetails when read; a non-null element
 * of another class throws ClassCastException in getItemViewType.
 */
class JourneyRouteAdapter(val items: ArrayList<*>) : RecyclerView.Adapter<JourneyRouteAdapter.JourneyRouteBaseVewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent view and read by the inner holders, which skip
     * font and image work while it is null.
     */
    private var context:Context? = null

    /**
     * These Int codes link getItemViewType to onCreateViewHolder, so they must stay distinct.
     */
    enum class ItemType(val type: Int) {
        START_POINT(1),
        THREE_LAYER_LAYOUT(2),
        VERTICAL_LINE(3),
        END_POINT(4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JourneyRouteBaseVewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            ItemType.START_POINT.type -> {
                val binding = ItemTiteSubtitleIconLayoutBinding.inflate(inflater, parent, false)
                TitleSubtitleIconViewHolder(binding = binding, isEndPoint = false)
            }

            ItemType.THREE_LAYER_LAYOUT.type -> {
                val binding = ItemThreeLayerLayoutBinding.inflate(inflater, parent, false)
                ThreeLayerItemLayoutViewHolder(binding = binding)
            }

            ItemType.VERTICAL_LINE.type -> {
                val binding = ItemVerticalLineLayoutBinding.inflate(inflater, parent, false)
                VerticalLineLayoutViewHolder(binding = binding)
            }

            ItemType.END_POINT.type -> {
                val binding = ItemTiteSubtitleIconLayoutBinding.inflate(inflater, parent, false)
                TitleSubtitleIconViewHolder(binding = binding, isEndPoint = true)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: JourneyRouteBaseVewHolder, position: Int) {
        // Reads the row through holder.adapterPosition rather than the position argument.
        val item = items[holder.adapterPosition] as WrongRouteDetails?
        item?.let {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null row yields a null type and falls to the throwing branch, the same as an
        // unrecognised string; for example "three_line_item" returns 2.
        val baseItem = items[position] as WrongRouteDetails?
        val itemType = baseItem?.let { it.type }
        return when (itemType) {
            "start_point" -> ItemType.START_POINT.type
            "three_line_item" -> ItemType.THREE_LAYER_LAYOUT.type
            "vertical_line" -> ItemType.VERTICAL_LINE.type
            "end_point" -> ItemType.END_POINT.type
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The flag is fixed at creation, and since start and end rows have different view types, a
     * recycled holder only ever gets rows of its own kind.
     */
    inner class TitleSubtitleIconViewHolder(private val binding: ItemTiteSubtitleIconLayoutBinding,
                                            private val isEndPoint: Boolean)

        : JourneyRouteBaseVewHolder(binding.root) {

        override fun bind(item: WrongRouteDetails) {
            binding.apply {
                // Each text view is shown only when both its text and its color are non-empty;
                // text without a color is hidden.
                if (!item.title.isNullOrEmpty()) {
                    if (!item.titleColor.isNullOrEmpty()) {
                        titleText.setTextColor(Color.parseColor(item.titleColor ?: "#414141"))
                        titleText.text = item.title ?: ""
                        titleText.isVisible = true
                    } else {
                        titleText.isVisible = false
                    }
                } else {
                    titleText.isVisible = false
                }

                if (!item.subTitle.isNullOrEmpty()) {
                    if (!item.subtitleColor.isNullOrEmpty()) {
                        subtitleText.setTextColor(Color.parseColor(item.subtitleColor ?: "#6B6B6B"))
                        subtitleText.text = item.subTitle ?: ""
                        subtitleText.isVisible = true
                    } else {
                        subtitleText.isVisible = false
                    }
                } else {
                    subtitleText.isVisible = false
                }

                // The item's value is what fills timeText.
                if (!item.value.isNullOrEmpty()) {
                    if (!item.valueColor.isNullOrEmpty()) {
                        timeText.setTextColor(Color.parseColor(item.valueColor ?: "#414141"))
                        timeText.text = item.value ?: ""
                        timeText.isVisible = true
                    } else {
                        timeText.isVisible = false
                    }
                }
                else {
                    timeText.isVisible = false
                }
                // The end point anchors its icon to the top of the row, the start point to the bottom.
                if (isEndPoint) {
                    imageIcon.apply {
                        // -1 clears a ConstraintLayout constraint, so each branch sets one side
                        // and clears the other; reassigning layoutParams makes the view apply the
                        // change.
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToTop = (binding.root.id)
                        layoutParams.bottomToBottom = (-1)
                        this.layoutParams = layoutParams
                    }
                    // Only end points switch the subtitle to the semi-bold font; start points keep
                    // the layout's own typeface.
                    subtitleText.typeface = context?.let { ResourcesCompat.getFont(it, R.font.open_sans_semi_bold) }
                } else {
                    imageIcon.apply {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToTop = (-1)
                        layoutParams.bottomToBottom = (binding.root.id)
                        this.layoutParams = layoutParams
                    }
                }

                context?.let {
                    if (!item.icon.isNullOrEmpty()) {
                        // When icon is empty nothing is loaded, so a recycled view keeps whatever
                        // image it showed before; a failed load shows the fallback drawable.
                        Glide.with(it).load(item.icon).error(R.drawable.ic_zone_small_pickup).into(imageIcon)
                    }
                }
            }
        }
    }

    inner class ThreeLayerItemLayoutViewHolder(private val binding: ItemThreeLayerLayoutBinding) : JourneyRouteBaseVewHolder(binding.root) {

        /**
         * All three texts are set on every bind, with a default color for each null color; a color
         * string Color.parseColor cannot parse throws IllegalArgumentException.
         */
        override fun bind(item: WrongRouteDetails) {
            binding.apply {
                tvTopTitle.apply {
                    setTextColor(Color.parseColor(item.titleColor ?: "#1D1D1D"))
                    text = item.title
                }

                tvMiddleText.apply {
                    setTextColor(Color.parseColor(item.title2Color ?: "#CE4545"))
                    text = item.title2
                }

                tvBottomTitle.apply {
                    setTextColor(Color.parseColor(item.title3Color ?: "#1D1D1D"))
                    text = item.title3
                }

                context?.let {
                    if (!item.icon.isNullOrEmpty()) {
                        Glide.with(it).load(item.icon).error(R.drawable.ic_red_error_circle).into(ivTopIcon)
                    }

                    if (!item.icon2.isNullOrEmpty()) {
                        Glide.with(it).load(item.icon2).error(R.drawable.ic_red_error_circle).into(ivBottomIcon)
                    }
                }

            }
        }
    }

    inner class VerticalLineLayoutViewHolder(private val binding: ItemVerticalLineLayoutBinding) : JourneyRouteBaseVewHolder(binding.root) {

        override fun bind(item: WrongRouteDetails) {
            binding.apply {
                // Only lineColor is used from the row; a null color gets the default hex value.
                verticalLine.setBackgroundColor(Color.parseColor(item.lineColor ?: "#27B56C"))
            }
        }
    }

    /**
     * The root must be a ConstraintLayout, so every item layout used here needs one as its root.
     */
    abstract class JourneyRouteBaseVewHolder(view: ConstraintLayout) :
        RecyclerView.ViewHolder(view) {

        /**
         * Called from onBindViewHolder with each non-null row.
         */
        abstract fun bind(item: WrongRouteDetails)
    }
}
