/*
 * Shows each rating option as a row with its text and a checkbox, and a tap anywhere on the row
 * flips that checkbox. Check changes go to a FeedbackCheckedListener built with the code 2, this
 * adapter and the row's holder. The adapter stores the given listener and a selection list but
 * never calls or changes either itself.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemUserFeedbackBinding
import app.talvelor.bike.models.responseobjects.RatingOption
import app.talvelor.bike.ui.ltr.popups.FeedbackCheckedListener

class UserFeedbackOptionsAdapter(
    val options: ArrayList<RatingOption>,
    val listener: InterfaceFeedbackAdapToFrag,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and no method here changes it; it is public, so code holding the adapter, such
     * as the checked listener, can fill it.
     */
    val selectedOptions = ArrayList<RatingOption>()
    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemUserFeedbackBinding.bind(CommonUtils.inflateLayout(parent,
            R.layout.item_user_feedback,parent,false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, since onCreateViewHolder only creates this ViewHolder type.
        holder as ViewHolder
        val option = options[holder.adapterPosition]
        val optionText = options[holder.adapterPosition].feedback_str
        holder.binding.tvFeedback.text = optionText

        // A new listener is set on every bind, replacing the one left from the row this recycled
        // holder showed before.
        holder.binding.cbFeedback.setOnCheckedChangeListener(
            FeedbackCheckedListener(
                2,
                this,
                holder
            )
        )
        // Flipping isChecked fires the checked listener above, so row taps and checkbox taps take
        // the same path.
        holder.itemView.setSafeOnClickListener {
            holder.binding.cbFeedback.isChecked = !holder.binding.cbFeedback.isChecked
        }
    }

    /**
     * Inner, so each holder keeps a reference to its adapter instance.
     */
    inner class ViewHolder(val binding: ItemUserFeedbackBinding) : RecyclerView.ViewHolder(binding.root)
}
