/*
 * Renders a purchase history list in a RecyclerView, where each PurchaseHistArray entry becomes
 * either a heading row or a styled card row, chosen by its type string. getItemViewType maps that
 * string to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * copies texts and hex color strings from the entry onto the views. All styling comes from the
 * data, and every color is parsed at bind time with Color.parseColor. Pressing a card's details
 * button passes that entry's requestId to onViewDetailClick, which the owner assigns.
 */
package app.talvelor.bike.ui.ltrRecommendation

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.databinding.ItemPurchaseHistoryCardBinding
import app.talvelor.bike.databinding.ItemPurchaseHistoryHeadingBinding
import app.talvelor.bike.models.ltrHistoryModel.PurchaseHistArray

/**
 * The adapter reads items directly and does not copy it, so the owner must call the notify methods
 * after changing the list.
 */
class LtrPurchaseHistoryAdapter(val items: ArrayList<PurchaseHistArray>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a no-op, so clicks before the owner assigns a handler are ignored.
     */
    var onViewDetailClick: ((Long) -> Unit) = {}

    companion object

    inner class ViewHolderHeading(val binding: ItemPurchaseHistoryHeadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderCard(val binding: ItemPurchaseHistoryCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned codes must match the branches in onCreateViewHolder. For example, type "card"
     * gives 1 and inflates ViewHolderCard. Any other string, including a different letter case
     * such as "Card", gives -1, which makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            "heading" -> 0
            "card" -> 1
            else -> -1
        }
    }

    /**
     * Holders are recycled, so each branch must reset every view it may hide. The right subtitle
     * is set back to VISIBLE whenever its text is present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder classes are fixed by onCreateViewHolder, so these two branches cover every holder
        // this adapter creates.
        when (holder) {
            is ViewHolderHeading -> {
                holder.binding.tvHeading.text = items[holder.bindingAdapterPosition].title
                val colorInt = items[holder.bindingAdapterPosition].titleColor
                // A string Color.parseColor cannot read, such as "red1" or a hex value without
                // '#', throws IllegalArgumentException and aborts the bind.
                val textColor = Color.parseColor(colorInt)
                holder.binding.tvHeading.setTextColor(textColor)
            }

            is ViewHolderCard -> {
                // The item root is tinted with the stroke color, while the inner clPlanInfoCard
                // gets the fill drawable below.
                holder.itemView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(items[holder.bindingAdapterPosition].cardStroke))
                // Both gradient stops use the same cardBgColor, so the result is a solid fill.
                // GradientDrawable is used here so the corners can be rounded and a stroke added.
                val backgroundDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(items[holder.bindingAdapterPosition].cardBgColor),
                        Color.parseColor(items[holder.bindingAdapterPosition].cardBgColor)
                    )
                ).apply {
                    // Both the corner radius and the stroke width of 5 are in raw pixels, so they
                    // do not scale with screen density.
                    cornerRadius = 16f
                    setStroke(5, Color.parseColor(items[holder.bindingAdapterPosition].cardStroke))
                }
                holder.binding.clPlanInfoCard.background = backgroundDrawable

                // The left title and right title are always shown. Only the right subtitle,
                // footers and tag below are optional.
                holder.binding.infoCardLeftTitle.text = items[holder.bindingAdapterPosition].cardLeftTitle
                holder.binding.infoCardLeftTitle.setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardLeftTitleColor))

                holder.binding.infoCardLeftSubTitle.text = items[holder.bindingAdapterPosition].cardLeftSubTitle
                holder.binding.infoCardLeftSubTitle.setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardLeftSubTitleColor))

                holder.binding.infoCardRtTitle.text = items[holder.bindingAdapterPosition].cardRightTitle
                holder.binding.infoCardRtTitle.setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardRightTitleColor))

                // A null or empty subtitle hides the view. In that case its color string is never
                // parsed, so it may be absent.
                if (!items[holder.bindingAdapterPosition].cardRightSubTitle.isNullOrEmpty()) {
                    holder.binding.infoCardRtSubTitle.visibility = View.VISIBLE
                    holder.binding.infoCardRtSubTitle.text = items[holder.bindingAdapterPosition].cardRightSubTitle
                    holder.binding.infoCardRtSubTitle.setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardRightSubTitleColor))
                } else {
                    holder.binding.infoCardRtSubTitle.visibility = View.GONE
                }

                // tvKmUsed shows the left footer text, whatever that text holds.
                if (!items[holder.bindingAdapterPosition].cardFooterLeftText.isNullOrEmpty()) {
                    holder.binding.tvKmUsed.apply {
                        visibility = View.VISIBLE
                        text = items[holder.bindingAdapterPosition].cardFooterLeftText
                        setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardFooterLeftTextColor))
                    }
                } else {
                    holder.binding.tvKmUsed.visibility = View.GONE
                }

                // When the right footer text is empty, the details button is hidden, so its click
                // listener cannot fire.
                if (!items[holder.bindingAdapterPosition].cardFooterRightText.isNullOrEmpty()) {
                    holder.binding.btnViewDetails.apply {
                        visibility = View.VISIBLE
                        text = items[holder.bindingAdapterPosition].cardFooterRightText
                        setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardFooterRightTextColor))
                    }
                } else {
                    holder.binding.btnViewDetails.visibility = View.GONE
                }

                if (!items[holder.bindingAdapterPosition].tagText.isNullOrEmpty()) {
                    holder.binding.tvTag.apply {
                        visibility = View.VISIBLE
                        text = items[holder.bindingAdapterPosition].tagText
                        setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].tagTextColor))
                        // Tinting keeps the tag's background shape from the layout and only
                        // replaces its color.
                        backgroundTintList = ColorStateList.valueOf(Color.parseColor(
                                items[holder.bindingAdapterPosition].tagBgColor
                            ))
                    }
                } else {
                    holder.binding.tvTag.visibility = View.GONE
                }

                if (!items[holder.bindingAdapterPosition].cardFooterPlanInfoText.isNullOrEmpty()) {
                    holder.binding.tvPlanInfo.apply {
                        visibility = View.VISIBLE
                        text = items[holder.bindingAdapterPosition].cardFooterPlanInfoText
                        setTextColor(Color.parseColor(items[holder.bindingAdapterPosition].cardFooterPlanInfoTextColor))
                    }
                } else {
                    holder.binding.tvPlanInfo.visibility = View.GONE
                }

                // Hands the clicked purchase to the registered detail callback
                holder.binding.btnViewDetails.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound, so
                    // the callback gets the item currently at that row. A null requestId is sent
                    // as 0L.
                    onViewDetailClick(items[holder.bindingAdapterPosition].requestId ?: 0L)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToParent false lets the row take the parent's layout
        // params, and RecyclerView attaches the view itself.
        val context = parent.context
        // viewType only ever holds a value returned by getItemViewType, so -1 is the only code
        // that reaches the else branch.
        return when (viewType) {
            0 -> {
                ViewHolderHeading(
                    ItemPurchaseHistoryHeadingBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            1 -> {
                ViewHolderCard(
                    ItemPurchaseHistoryCardBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

}
