/*
 * Shows plans as cards where one selection is highlighted at a time. A tap sets selectedPosition,
 * whose observer redraws the old and new rows and posts the chosen plan to selectedPlan.
 * onBindViewHolder reads selectedPosition to pick each card's background, so the highlight follows
 * that field.
 */
package app.talvelor.bike.lease.adapters

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemLtrHourVerticleBinding
import app.talvelor.bike.lease.models.AvailablePlans
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import kotlin.properties.Delegates

class LtrHourVerticalListAdapter(val plans: ArrayList<AvailablePlans>) :
    RecyclerView.Adapter<LtrHourVerticalListAdapter.ViewHolder>() {
    
    @JvmField
    val selectedPlan = MutableLiveData<AvailablePlans?>()
    
    /**
     * Starts at -1, meaning nothing is selected. The handler runs on every assignment, even an
     * unchanged value. It acts only when the new value is a valid index; other values update the
     * field with no redraw or post.
     */
    var selectedPosition: Int by Delegates.observable(-1) { _, oldPos, newPos ->
        if (newPos in plans.indices) {
            notifyItemChanged(oldPos)
            notifyItemChanged(newPos)
            
            // For example, tapping row 2 while row 0 is selected redraws rows 0 and 2 and posts
            // plans[2].
            selectedPlan.postValue(if (selectedPosition == -1) null else plans[selectedPosition])
        }
    }
    
    override fun getItemCount(): Int = plans.size
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position in plans.indices) {
            holder.binding.apply {
                if (position == selectedPosition) root.background =
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded_corner_selected_radius_less)
                else root.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.rounded_corner_grey_radius_less)
                
                title.text = plans[position].title
                tvDescription.text = plans[position].subtitle
                tvActualAmount.text = plans[position].slashPrice
                // The strike-through flag is ORed onto the existing flags, so repeated binds leave
                // it set once.
                tvActualAmount.paintFlags = tvActualAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvDiscountAmount.text = plans[position].price
                // The listener captures the position at bind time, and tapping an already selected
                // card still redraws it and posts its plan again.
                holder.itemView.setSafeOnClickListener { selectedPosition = position }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = CommonUtils.inflateLayout(parent, R.layout.item_ltr_hour_verticle, parent, false)
        return ViewHolder(ItemLtrHourVerticleBinding.bind(itemView))
    }
    
    inner class ViewHolder(val binding: ItemLtrHourVerticleBinding) : RecyclerView.ViewHolder(binding.root)
}
