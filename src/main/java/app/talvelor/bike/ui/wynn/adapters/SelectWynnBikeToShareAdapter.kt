/*
 * Shows the user's bikes as a single-choice list, each row with a title, a subtitle and a tick
 * icon. The adapter reads and changes the caller's userBikes list directly. The is_selected flags
 * are both what the rows display and the result of the choice, and a tap rewrites them and redraws
 * every row.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemSelectWynnBikeToShareBinding
import app.talvelor.bike.models.requestObjects.UserWithBikeModel
import app.talvelor.bike.util.Util

/**
 * The adapter keeps the list it was given, so flag changes made here are visible to whoever holds
 * that list.
 */
class SelectWynnBikeToShareAdapter(val userBikes: ArrayList<UserWithBikeModel>) :
    RecyclerView.Adapter<SelectWynnBikeToShareAdapter.SelectWynnBikeToShareViewHolder>() {

    override fun getItemCount(): Int {
        return userBikes.size
    }

    override fun onBindViewHolder(
        holder: SelectWynnBikeToShareViewHolder, position: Int
    ) {
        val data = userBikes[position]
        // Title and subtitle are only written when present; otherwise they are cleared so a
        // recycled row does not keep the previous bike's text.
        if (!data.title.isNullOrEmpty()) {
            holder.binding.tvTitle.text = Util.changeString(data.title)
        } else {
            holder.binding.tvTitle.text = ""
        }
        if (!data.subTitle.isNullOrEmpty()) {
            holder.binding.tvSubTitle.text = Util.changeString(data.subTitle)
        } else {
            holder.binding.tvSubTitle.text = ""
        }
        // The tick image follows is_selected on every bind, so a full refresh is enough to move
        // the tick from one row to another.
        if (data.is_selected) {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_checked_green_tick)
        } else {
            holder.binding.ivSelect.setImageResource(R.drawable.ic_uncheck_tick)
        }
        // Only one bike can be selected at a time
        holder.binding.root.setSafeOnClickListener {
            // Clearing every flag first and then setting the tapped row leaves exactly one
            // selected. For example, tapping row 2 while row 0 was ticked leaves only row 2 true,
            // and the full refresh redraws both rows.
            for (userBike in userBikes) {
                userBike.is_selected = false
            }
            userBikes[position].is_selected = true
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SelectWynnBikeToShareViewHolder {
        val binding = ItemSelectWynnBikeToShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectWynnBikeToShareViewHolder(binding)
    }

    inner class SelectWynnBikeToShareViewHolder(val binding: ItemSelectWynnBikeToShareBinding) :
        RecyclerView.ViewHolder(binding.root)
}
