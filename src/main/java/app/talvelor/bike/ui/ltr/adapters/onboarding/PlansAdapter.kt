/*
 * Binds a list of plan durations into selectable cards in a RecyclerView and tracks one selected
 * index. onCreateViewHolder captures the parent's context, which onBindViewHolder and the lazily
 * built vibrator both read, so binding and taps depend on a holder having been created first. Each
 * bind paints a card as selected or unselected from selectedPosition, isClickable and
 * enableSelection. It also fills in the tag, the prices and either the distance or the unlimited
 * block, and installs a tap handler only on clickable plans. A tap repaints its own card at once,
 * has the adapter rebind the previously selected card, moves selectedPosition and reports the new
 * index to the listener.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding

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
import app.talvelor.bike.databinding.ItemSelectLtrPlanBinding
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.ui.ltr.interfaces.PlanSelectionListener
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.vibrateDefault
import app.talvelor.bike.util.Util

class PlansAdapter(val plans: ArrayList<PlanDurationX>, private val listener: PlanSelectionListener): RecyclerView.Adapter<PlansAdapter.PlansViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder; reading it before any holder is created
     * throws UninitializedPropertyAccessException. The vibrator below is lazy and is first read on
     * a tap, after this is set.
     */
    lateinit var context: Context
    /**
     * Index of the card drawn as selected. Because it starts at 0, the first plan shows as
     * selected before any tap, even when it is not clickable, in which case it gets the faded
     * background.
     */
    var selectedPosition = 0

    /**
     * Set while the plans are shown outside operational hours: the plans stay visible but a tap
     * selects none.
     */
    var selectionDisabled = false

    override fun getItemCount() = plans.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        val planItem = plans[position]
        holder.binding.apply {
            layoutPlanCard.apply {
                tvKms.text = planItem.distance.toString()
                // Prices pass through Util.fromHtml, so these strings may carry markup rather than
                // plain text.
                tvTotalAmount.text = Util.fromHtml(planItem.totalPrice)

                // A null or empty strikeThroughPrice hides the old-price view with GONE, so it
                // takes no space in the card.
                val strikeThrough = !planItem.strikeThroughPrice.isNullOrEmpty()
                tvStrikeOffPrice.apply {
                    if (strikeThrough) {
                        text = Util.fromHtml(planItem.strikeThroughPrice)

                        visibility = View.VISIBLE

                    } else {
                        visibility = View.GONE
                    }
                }

                // A null duration unit becomes an empty label.
                val durationText = planItem.unitOfMeasurementDuration.orEmpty()
                tvDaysText.text = durationText
                tvKmsText.text = planItem.unitOfMeasurement

                val tagConfiguration = planItem.showTag
                tvTag.apply {
                    // The tag shows unless showTag converts to 0. Since null?.toInt() is null,
                    // which is not 0, a missing showTag also shows the tag. tagColor is parsed for
                    // both the gradient and the plain background, and the gradient set afterwards
                    // replaces that plain color.
                    if (tagConfiguration?.toInt() != 0) {
                        val gradient = GradientDrawable(
                            GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(Color.parseColor(planItem.tagColor), Color.parseColor(planItem.tagColor))
                        )
                        // 30dp corner radius
                        gradient.cornerRadius = this@PlansAdapter.context.resources.displayMetrics.density * 30f

                        text = planItem.tagText
                        setBackgroundColor(Color.parseColor(planItem.tagColor))
                        background = gradient
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }


                // A fresh RelativeLayout.LayoutParams is built on every bind, so margins from an
                // earlier position on a recycled view never carry over. The margin values below
                // are raw pixels, not dp.
                val layoutParams: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // For three plans, position 0 gets start 50 and end 30, position 1 gets end 30,
                // and position 2 gets end 50. With a single plan the first branch wins, so it gets
                // start 50 and end 30.
                when {
                    holder.adapterPosition == 0 -> {
                        layoutParams.marginStart = 50
                        layoutParams.marginEnd = 30
                    }

                    holder.adapterPosition == plans.size - 1 -> {
                        layoutParams.marginEnd = 50
                    }

                    else -> {
                        layoutParams.marginEnd = 30
                    }
                }

                holder.itemView.layoutParams = layoutParams

                //set selected plan button background
                if (holder.adapterPosition == selectedPosition) {

                    // A selected clickable plan gets the selected background. A selected plan that
                    // is not clickable, which the default index 0 allows, keeps the faded card
                    // color instead.
                    if (planItem.isClickable == true) {
                        cardLayout.background =
                            context?.let { ContextCompat.getDrawable(it, R.drawable.bg_ltr_selected_plan) }
                    } else {
                        // mutate gives this card its own drawable state, so setColor and alpha
                        // here do not alter the drawable other cards load. An alpha of 128 is
                        // about half of the 255 maximum.
                        val gradientDrawable = context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.bg_ltr_unselected_plan
                            )?.mutate() as GradientDrawable?
                        }
                        gradientDrawable?.setColor(Color.parseColor(planItem.cardBgColor))
                        gradientDrawable?.alpha = 128
                        cardLayout.background = gradientDrawable
                    }

                    // Text turns grey only when the plan is explicitly not clickable and
                    // enableSelection is off; a null isClickable gets the dark color.
                    val cardTextColor =
                        if (planItem.isClickable == false && !enableSelection) {
                            ContextCompat.getColor(context, R.color.white_grey)
                        } else
                            ContextCompat.getColor(context, R.color.color_1d1d1d)

                    // On the selected card the green circle shows unless isClickable is false. The
                    // plain circle is made INVISIBLE rather than GONE, so it keeps its space.
                    holder.binding.ivTopCircleGreen.visibility = if (planItem.isClickable == false) View.GONE else View.VISIBLE
                    holder.binding.ivTopCircle.visibility = if (planItem.isClickable == false) View.VISIBLE else View.INVISIBLE
                    holder.binding.ivTopCircle.setImageDrawable(ContextCompat.getDrawable(context, if (planItem.isClickable == false && !enableSelection) R.drawable.ic_circle_disabled else R.drawable.ic_circle_small))

                    tvKms.apply {
                        setTextColor(cardTextColor)
                    }
                    tvKmsText.apply {
                        setTextColor(cardTextColor)
                    }

                    tvDaysText.apply {
                        setTextColor(cardTextColor)
                    }
                    tvTotalAmount.apply {
                        setTextColor(cardTextColor)
                    }
                    // Unlimited plans let their block wrap its content and hide the distance block
                    // with INVISIBLE, which keeps its space. Other plans pin the unlimited block
                    // to 72dp in pixels, for example 216px at density 3, while it stays invisible.
                    if (planItem.showInfinity == true) {
                        numberOfKmsUnlimitedLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            numberOfKmsUnlimitedLayout.layoutParams = this
                        }
                        numberOfKmsLayout.visibility = View.INVISIBLE
                        numberOfKmsUnlimitedLayout.visibility = View.VISIBLE
                        unlimitedIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_infinity_selected))
                        kmsUnlimitedLabelText.text = planItem.unitOfMeasurementUnlimited
                    } else {
                        numberOfKmsUnlimitedLayout.layoutParams.apply {
                            width =  (72 * numberOfKmsUnlimitedLayout.context.resources.displayMetrics.density).toInt()
                            numberOfKmsUnlimitedLayout.layoutParams = this
                        }
                        numberOfKmsLayout.visibility = View.VISIBLE
                        numberOfKmsUnlimitedLayout.visibility = View.INVISIBLE
                    }
                } else {
                    // set unselected button background
                    val gradientDrawable = context?.let {
                        // Unselected cards always use the mutated unselected background tinted
                        // with cardBgColor at half alpha, whether or not they are clickable.
                        ContextCompat.getDrawable(it, R.drawable.bg_ltr_unselected_plan)?.mutate() as GradientDrawable?
                    }
                    layoutPlanCard.apply {
                        val textColor = if(planItem.isClickable == false && !enableSelection) {
                            // The literal fallback colors apply only when context is null.
                            context?.let { ContextCompat.getColor(it, R.color.white_grey) } ?: Color.parseColor("#C3C3C3")
                        } else
                            context?.let { ContextCompat.getColor(it, R.color.color_1d1d1d) } ?: Color.parseColor("#1d1d1d")

                        holder.binding.ivTopCircle.setImageDrawable(ContextCompat.getDrawable(context, if(planItem.isClickable == false && !enableSelection) R.drawable.ic_circle_disabled else R.drawable.ic_circle_small))

                        tvKms.apply {
                            setTextColor(textColor)
                        }
                        tvKmsText.apply {
                            setTextColor(textColor)
                        }

                        tvDaysText.apply {
                            setTextColor(textColor)
                        }
                        tvTotalAmount.apply {
                            setTextColor(textColor)
                        }

                        gradientDrawable?.setColor(Color.parseColor(planItem.cardBgColor))
                        gradientDrawable?.alpha = 128
                        cardLayout.background = gradientDrawable
                    }
                    // Unselected cards never show the green circle.
                    holder.binding.ivTopCircleGreen.visibility =  View.GONE
                    holder.binding.ivTopCircle.visibility = View.VISIBLE

                    if (planItem.showInfinity == true) {
                        numberOfKmsUnlimitedLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            numberOfKmsUnlimitedLayout.layoutParams = this
                        }
                        numberOfKmsLayout.visibility = View.INVISIBLE
                        numberOfKmsUnlimitedLayout.visibility = View.VISIBLE
                        // The unselected infinity icon differs from the selected one; the rest of
                        // this block mirrors the selected branch.
                        unlimitedIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_infinity_unselected))
                        kmsUnlimitedLabelText.text = planItem.unitOfMeasurementUnlimited
                    } else {
                        numberOfKmsUnlimitedLayout.layoutParams.apply {
                            width =  (72 * numberOfKmsUnlimitedLayout.context.resources.displayMetrics.density).toInt()
                            numberOfKmsUnlimitedLayout.layoutParams = this
                        }
                        numberOfKmsLayout.visibility = View.VISIBLE
                        numberOfKmsUnlimitedLayout.visibility = View.INVISIBLE
                    }
                }

                // Only plans whose isClickable is exactly true get a tap handler. False and null
                // both clear it, which matters because a recycled view may still hold the handler
                // from an earlier clickable plan.
                if (planItem.isClickable == true) {
                    holder.itemView.setSafeOnClickListener {
                        // selectionDisabled is read at tap time, so toggling it needs no rebind. A
                        // blocked tap gives no vibration, no repaint and no callback.
                        if (selectionDisabled) return@setSafeOnClickListener
                        // The first tap builds the lazy vibrator from context.
                        vibrateDefault(vibrator)
                        // The tapped card is repainted directly instead of waiting for a rebind,
                        // since only the old selected index is notified below.
                        holder.binding.layoutPlanCard.cardLayout.background =
                            context?.let { ContextCompat.getDrawable(it, R.drawable.bg_ltr_selected_plan) }
                        if (planItem.showInfinity == true) {
                            holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.layoutParams.apply {
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.layoutParams = this
                            }
                            holder.binding.layoutPlanCard.numberOfKmsLayout.visibility = View.INVISIBLE
                            holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.visibility = View.VISIBLE
                            holder.binding.layoutPlanCard.unlimitedIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_infinity_selected))
                            holder.binding.layoutPlanCard.kmsUnlimitedLabelText.text = planItem.unitOfMeasurementUnlimited
                        } else {
                            holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.layoutParams.apply {
                                width = (72 * holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.context.resources.displayMetrics.density).toInt()
                                holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.layoutParams = this
                            }
                            holder.binding.layoutPlanCard.numberOfKmsLayout.visibility = View.VISIBLE
                            holder.binding.layoutPlanCard.numberOfKmsUnlimitedLayout.visibility = View.INVISIBLE
                        }
                        holder.binding.ivTopCircleGreen.visibility = View.VISIBLE
                        holder.binding.ivTopCircle.visibility = View.INVISIBLE

                        // notifyItemChanged must use the old index before it is overwritten, so
                        // the previous card rebinds as unselected. For example, with 0 selected
                        // and a tap on 2, item 0 rebinds and selectedPosition becomes 2. Tapping
                        // the already selected card skips both steps.
                        if (holder.adapterPosition != selectedPosition) {
                            notifyItemChanged(selectedPosition)
                            selectedPosition = holder.adapterPosition
                        }

                        // The listener is called on every allowed tap, including repeat taps on
                        // the same card. It receives the holder's current adapter position, not
                        // the position captured at bind time.
                        listener.onPlanSelected(holder.adapterPosition)
                    }
                } else {
                    holder.itemView.setOnClickListener(null)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        // Each new holder overwrites the shared context with the parent's, and binding and the
        // vibrator read that value.
        context = parent.context
        val layout = ItemSelectLtrPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlansViewHolder(layout)
    }

    /**
     * Holds only the binding; selection state and context live in the adapter.
     */
    inner class PlansViewHolder(val binding: ItemSelectLtrPlanBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Built once on first access. On API 31 (S) and above it comes from VibratorManager's default
     * vibrator; on earlier versions it comes from the deprecated VIBRATOR_SERVICE.
     */
    private val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }


    // when set, plans that are not clickable are still drawn with the regular colors
    var enableSelection = false
}
