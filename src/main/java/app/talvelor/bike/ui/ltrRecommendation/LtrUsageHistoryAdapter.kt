/*
 * Shows a usage history list in a RecyclerView that mixes heading rows and card rows from one list
 * of UsageHistArray items. getItemViewType maps each item's type string to a view type.
 * onCreateViewHolder inflates the matching binding for that view type. onBindViewHolder then fills
 * in the text and colours, and for cards it also loads an icon with Glide.
 */
package app.talvelor.bike.ui.ltrRecommendation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemUsageHistoryCardBinding
import app.talvelor.bike.databinding.ItemUsageHistoryHeadingBinding
import app.talvelor.bike.models.ltrUsageModel.UsageHistArray

import com.bumptech.glide.Glide

class LtrUsageHistoryAdapter(val usageItems: List<UsageHistArray>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            0 -> { // Heading ViewHolder
                val binding = ItemUsageHistoryHeadingBinding.inflate(LayoutInflater.from(context), parent, false)
                ViewHolderHeading(binding)
            }
            1 -> { // Card ViewHolder
                val binding = ItemUsageHistoryCardBinding.inflate(LayoutInflater.from(context), parent, false)
                ViewHolderCard(binding)
            }
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    /**
     * "purchase_date" maps to 0 and "km_used_card" maps to 1. Any other type returns -1, which
     * onCreateViewHolder rejects with IllegalArgumentException, so every item needs one of these
     * two strings.
     */
    override fun getItemViewType(position: Int): Int {
        return when (usageItems[position].type) {
            "purchase_date" -> 0
            "km_used_card" -> 1
            else -> -1
        }
    }

    override fun getItemCount() = usageItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderHeading -> {
                // Rows read their item through bindingAdapterPosition instead of the position
                // argument. Both index into usageItems.
                holder.binding.tvHeading.text = usageItems[holder.bindingAdapterPosition].title
                // titleColor must be a string that Color.parseColor accepts, such as "#FF0000".
                // Any other value throws IllegalArgumentException during the bind.
                val textColor = Color.parseColor(usageItems[holder.bindingAdapterPosition].titleColor)
                holder.binding.tvHeading.setTextColor(textColor)
            }

            is ViewHolderCard -> {
                // The same drawable is set as both the placeholder and the error image, so it
                // appears while the icon URL loads and also stays if the load fails.
                Glide.with(holder.itemView.context)
                    .load(usageItems[holder.bindingAdapterPosition].iconUrl)
                    .placeholder(R.drawable.ic_wynn_32_32)
                    .error(R.drawable.ic_wynn_32_32)
                    .into(holder.binding.ivBike)

                holder.binding.tvDate.text = usageItems[holder.bindingAdapterPosition].dateText
                // dateColor and kmColor follow the same Color.parseColor rule as the heading
                // colour.
                holder.binding.tvDate.setTextColor(Color.parseColor(usageItems[holder.bindingAdapterPosition].dateColor))

                holder.binding.tvkm.text = usageItems[holder.bindingAdapterPosition].kmText
                holder.binding.tvkm.setTextColor(Color.parseColor(usageItems[holder.bindingAdapterPosition].kmColor))
            }
        }
    }

    companion object

    /**
     * Each holder keeps its binding so onBindViewHolder can reach the row's views directly.
     */
    inner class ViewHolderHeading(val binding: ItemUsageHistoryHeadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderCard(val binding: ItemUsageHistoryCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
