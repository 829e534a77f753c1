/*
 * Binds each PlanDurationX into a selectable plan card and keeps one card marked as selected
 * through selectedPosition. onCreateViewHolder stores the parent's Context, which binding and
 * clicks later use for drawables, screen density and the lazily built vibrator. A tap restyles the
 * tapped card at once, rebinds the previously selected card so it redraws as unselected, moves
 * selectedPosition, then reports the index to PlanSelectionListener.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.vibrateDefault
import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemSelectWynnPlanBinding
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.ui.ltr.interfaces.PlanSelectionListener
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util

class WynnPlansAdapter(
    val plans: ArrayList<PlanDurationX>,
    private val callback : PlanSelectionListener
) : RecyclerView.Adapter<WynnPlansAdapter.PlansViewHolder>() {

    /**
     * Shared text put into every card's tvDaysText at bind time; cards already bound keep the old
     * text until they are rebound.
     */
    var label = ""

    /**
     * Built on first use, which is the first tap; by then onCreateViewHolder has already set
     * context. API 31 (S) and later reach the default vibrator through VibratorManager, older
     * versions use the vibrator service directly.
     */
    private val vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.getDefaultVibrator()
        } else {
            context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
    /**
     * Adapter position of the highlighted card; the first plan starts selected.
     */
    var selectedPosition = 0
    /**
     * Set from the parent each time a holder is created, so every later bind and click sees a
     * non-null value.
     */
    private var context : Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        context = parent.context
        return PlansViewHolder(ItemSelectWynnPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = plans.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
    override fun onBindViewHolder(holder: WynnPlansAdapter.PlansViewHolder, position: Int) {
        val plan = plans[position]
        holder.binding.apply {
            tvKms.text = plan.distance.toString()
            tvTotalAmount.text = Util.fromHtml(plan.totalPrice)
            // The strike-through price row is shown only when there is a value; null or empty
            // hides it with GONE so it takes no space.
            if (!plan.strikeThroughPrice.isNullOrEmpty()) {
                tvStrikeOffPrice.text = Util.fromHtml(plan.strikeThroughPrice)
                tvStrikeOffPrice.visibility = View.VISIBLE
            } else {
                tvStrikeOffPrice.visibility = View.GONE
            }
            tvDaysText.text = label
            tvKmsText.text = plan.unitOfMeasurement

            if (plan.tagText.isNullOrEmpty()) {
                tvTag.visibility = View.GONE
            } else {
                // Both gradient colors are the same, so the tag gets a solid rounded fill;
                // tagColor must be a string Color.parseColor accepts, such as "#FF8800", or
                // binding throws.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor(plan.tagColor),Color.parseColor(plan.tagColor))
                )
                // 30dp corner radius in pixels
                gradientDrawable.cornerRadius = (context!!.resources.displayMetrics.density*30).toFloat()
                context.let {
                    tvTag.text = plan.tagText
                    // The plain color set here is replaced on the next line by the rounded
                    // drawable.
                    tvTag.setBackgroundColor(Color.parseColor(plan.tagColor))
                    tvTag.background = gradientDrawable
                    tvTag.visibility = View.VISIBLE
                }
            }
            // Margins on these params are in pixels, not dp, so their on-screen size changes with
            // screen density.
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The first matching branch wins, so with a single plan, position 0 gets start 50 and
            // end 30, not the last-item end of 50.
            when (holder.adapterPosition) {
                0 -> {
                    params.marginStart = 50
                    params.marginEnd = 30
                }
                plans.size - 1 -> {
                    params.marginEnd = 50
                }
                else -> {
                    params.marginEnd = 30
                }
            }
            holder.itemView.layoutParams = params
            // Every branch sets all three views, which resets a recycled holder that last showed
            // the other state.
            if (holder.adapterPosition == selectedPosition) {
                mainLayout.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_ltr_selected_plan) }
                ivTopCircleGreen.visibility = View.VISIBLE
                ivTopCircle.visibility = View.INVISIBLE

            } else {
                mainLayout.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_ltr_unselected_plan) }
                ivTopCircleGreen.visibility = View.GONE
                ivTopCircle.visibility = View.VISIBLE
            }
            // The tapped card is highlighted directly here rather than waiting for a rebind.
            holder.itemView.setSafeOnClickListener() {
                vibrateDefault(vibrator)
                holder.binding.apply {
                    mainLayout.background = context?.let { ContextCompat.getDrawable(it, R.drawable.bg_ltr_selected_plan) }
                    ivTopCircleGreen.visibility = View.VISIBLE
                    ivTopCircle.visibility = View.INVISIBLE
                }

                // Rebinding the old position redraws it as unselected because selectedPosition
                // still points to it during that rebind only if it is not yet updated; the update
                // follows, so the queued rebind runs against the new value.
                if (holder.adapterPosition != selectedPosition) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = holder.adapterPosition
                }
                // Called on every tap, including a tap on the card that is already selected.
                callback.onPlanSelected(holder.adapterPosition)
            }
        }

    }

    inner class PlansViewHolder(val binding: ItemSelectWynnPlanBinding) :
        RecyclerView.ViewHolder(binding.root)
}
