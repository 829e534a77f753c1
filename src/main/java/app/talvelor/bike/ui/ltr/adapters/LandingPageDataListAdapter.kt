/*
 * Shows a list of LtrMapElement entries in a RecyclerView, using one of two row layouts: a vehicle
 * row or a battery-station row. getItemViewType picks the layout from each element's type string.
 * onCreateViewHolder inflates the matching layout and wraps it in a view binding, and
 * onBindViewHolder fills that binding's views. The adapter keeps two pieces of shared state: a
 * Context captured when holders are created and later read during binding, and one tooltip dialog
 * reference that every station row's info icon reuses.
 */
package app.talvelor.bike.ui.ltr.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.customView.bubble.BubbleDialogNew
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemBatteryStationRentalLandingPageBinding
import app.talvelor.bike.databinding.ItemVehicleRentalLandingPageBinding
import app.talvelor.bike.models.ltrjouneyModel.LtrMapElement
import app.talvelor.bike.util.KotlinUtility

/**
 * Every element of items is cast to LtrMapElement both when looking up the view type and when
 * binding, so an element of any other class throws ClassCastException.
 */
class LandingPageDataListAdapter(
    private val items: ArrayList<*>,

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The vehicle row uses view type 0, so this value must stay different from 0, or
     * onCreateViewHolder could never reach its station branch.
     */
    private val ymaxViewType = 1
    /**
     * Holds the tooltip most recently opened from any station row; each info tap replaces it, and
     * rebinding a station row or pressing the tooltip's close button dismisses it.
     */
    private var bubbleDialog: BubbleDialogNew? = null
    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder, so binding depends on at least
     * one holder having been created first.
     */
    private lateinit var context: Context


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when has only an else branch, so the result depends only on the type string. An exact,
     * case-sensitive match of "ymax" gives 1; anything else, such as "YMAX" or null, gives 0 and a
     * vehicle row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position] as LtrMapElement) {
            else -> {
                if ((items[position] as LtrMapElement).type == "ymax") {
                    ymaxViewType
                } else {
                    0
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        context = layoutInflater.context
        // Only 0 and 1 come out of getItemViewType, so the throwing branch is reached only if the
        // view-type values drift apart.
        return when (viewType) {
            0 -> {
                val itemView = CommonUtils.inflateLayout(
                    parent,
                    R.layout.item_vehicle_rental_landing_page,
                    parent,
                    false
                )

                // bind attaches the generated binding to the view that was just inflated, so no
                // second inflation happens.
                val binding = ItemVehicleRentalLandingPageBinding.bind(itemView)
                LandingPageBikeViewHolder(
                    binding
                )
            }
            ymaxViewType -> {
                val itemView = CommonUtils.inflateLayout(
                    parent,
                    R.layout.item_battery_station_rental_landing_page,
                    parent,
                    false
                )
                val binding = ItemBatteryStationRentalLandingPageBinding.bind(itemView)
                LandingPageYMaxViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Dispatches on the holder's class instead of the view type, so each branch can use its own
     * typed binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is LandingPageBikeViewHolder -> {
                val item = items[position] as LtrMapElement
                holder.binding.tvBikeName.text = item.bike_name
                holder.binding.tvRangeKm.text = item.estimated_distance_range


                //bike Image; a category or group of 0 counts as unset
                if (item.bike_category != 0) {
                    // Maps category and group to an icon. Miracle with group Miracle_1 or
                    // Miracle_2 gives ic_miracle_1_x, and any other Miracle group, including 0,
                    // gives ic_miracle_2_5. Every Dex group gives ic_dex_2_5, every Express group
                    // gives ic_express_v1, and an unknown category gives ic_miracle_2_5.
                    when (item.bike_category) {
                        AppConstants.BikeCategory.Miracle.id -> {
                            if (item.bike_group != 0) {
                                when (item.bike_group) {
                                    AppConstants.BikeGroup.Miracle_1.id, AppConstants.BikeGroup.Miracle_2.id -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_miracle_1_x)
                                    }
                                    AppConstants.BikeGroup.Miracle_2_5.id -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_miracle_2_5)
                                    }

                                    else -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_miracle_2_5)
                                    }
                                }
                            } else {
                                holder.binding.ivIcon.setImageResource(R.drawable.ic_miracle_2_5)
                            }
                        }
                        AppConstants.BikeCategory.Dex.id -> {
                            if (item.bike_group != 0) {
                                when (item.bike_group) {
                                    AppConstants.BikeGroup.Dex_2_5.id -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_dex_2_5)
                                    }

                                    else -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_dex_2_5)
                                    }
                                }
                            } else {
                                holder.binding.ivIcon.setImageResource(R.drawable.ic_dex_2_5)
                            }
                        }

                        AppConstants.BikeCategory.Express.id -> {
                            if (item.bike_group != 0) {
                                when (item.bike_group) {
                                    AppConstants.BikeGroup.Express.id -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_express_v1)
                                    }
                                    else -> {
                                        holder.binding.ivIcon.setImageResource(R.drawable.ic_express_v1)
                                    }
                                }
                            } else {
                                holder.binding.ivIcon.setImageResource(R.drawable.ic_express_v1)
                            }
                        }



                        else -> {
                            holder.binding.ivIcon.setImageResource(R.drawable.ic_miracle_2_5)
                        }
                    }
                }


            }

            is LandingPageYMaxViewHolder -> {
                // Closes any tooltip still open before this row's data replaces what the holder's
                // views showed before.
                bubbleDialog?.dismiss()
                val item = items[position] as LtrMapElement
                holder.binding.tvTitle.text = item.station_name
                holder.binding.tvStatus.text = item.title
                // The subtitle is passed as the format argument of the ymax_close_time string
                // resource.
                holder.binding.tvCloseTime.text = context.getString(R.string.ymax_close_time, item.subtitle)
                // The info icon appears only when the element carries an open schedule, so only
                // those rows offer the tooltip.
                if(item.open_schedule == null){
                    holder.binding.ivInfo.visibility =View.GONE
                }else{
                    holder.binding.ivInfo.visibility =View.VISIBLE
                }
                // The lambda captures this bind's item and holder. Each tap builds a fresh tooltip
                // view, so rows added to the timings container on one tap don't carry over to the
                // next.
                KotlinUtility.setSafeOnClickListener(holder.binding.ivInfo) {
                    try {

                        val toolTipsContainer = LayoutInflater
                            .from(context)
                            .inflate(R.layout.item_ymax_break_time, null)
                        // Kotlin's toString on a null value gives the text "null", so a missing
                        // schedule title shows that word instead of an empty label.
                        toolTipsContainer.findViewById<AppCompatTextView>(R.id.tvFirstTitle)!!.text =
                            item.open_schedule?.operationHrs?.title.toString()
                        toolTipsContainer.findViewById<AppCompatTextView>(R.id.tvFirstSubTitle)!!.text =
                            item.open_schedule?.operationHrs?.timings.toString()
                        // The close button dismisses whatever bubbleDialog refers to when it is
                        // pressed, which is the dialog created later in this same tap.
                        KotlinUtility.setSafeOnClickListener(
                            toolTipsContainer.findViewById<View>(R.id.ibCloseToolTip)!!
                        ) {
                            bubbleDialog?.dismiss()
                        }

                        // With null or empty break timings, the second title is hidden and no
                        // timing rows are added. Otherwise one TextView is appended per timing
                        // string; for example, two strings give two lines under the break title.
                        if (item.open_schedule?.breakHrs?.timings.isNullOrEmpty()) {
                            toolTipsContainer.findViewById<View>(R.id.tvSecondTitle)!!.visibility =
                                View.GONE
                        } else {
                            toolTipsContainer.findViewById<AppCompatTextView>(R.id.tvSecondTitle)!!.text =
                                item.open_schedule?.breakHrs?.title.toString()
                            // The check above sends a null or empty list to the if branch, so
                            // open_schedule, breakHrs and timings are non-null here.
                            for (string in item.open_schedule?.breakHrs?.timings!!) {
                                val textview = TextView(context)
                                textview.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                textview.text = string
                                textview.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                // getDimension already returns pixels, so the size is applied in
                                // PX units to avoid scaling it a second time.
                                textview.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    context.resources.getDimension(R.dimen._10ssp)
                                )
                                // The font is read from assets once for each timing row and is
                                // shared by nothing else.
                                val font: Typeface = Typeface.createFromAsset(
                                    context.assets,
                                    "font/open_sans_regular_new.ttf"
                                )
                                textview.setTypeface(font)
                                toolTipsContainer.findViewById<LinearLayoutCompat>(R.id.llTimingsContainer)!!
                                    .addView(textview)
                            }
                        }

                        // Once assigned, the field refers to this dialog, which both the close
                        // button above and the next station-row bind will dismiss.
                        bubbleDialog = BubbleDialogNew(context)
                        bubbleDialog!!.contentView = toolTipsContainer

                        bubbleDialog!!.setAnchorView(holder.binding.ivInfo)
                        bubbleDialog!!.show()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
                // The color_38a167 colour is used only when the title equals "Open" exactly. Every
                // other title, including null, gets dark_coral.
                if (item.title == "Open")
                    holder.binding.tvStatus.setTextColor(ContextCompat.getColorStateList(context,
                        R.color.color_38a167))
                else {
                    holder.binding.tvStatus.setTextColor(ContextCompat.getColorStateList(context,
                        R.color.dark_coral))
                }


            }


        }

    }

    /**
     * Keeps the vehicle row's binding so onBindViewHolder can reach its views without looking them
     * up again.
     */
    inner class LandingPageBikeViewHolder(val binding: ItemVehicleRentalLandingPageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the station row's binding, which the info click lambda also uses as the tooltip
     * anchor.
     */
    inner class LandingPageYMaxViewHolder(val binding: ItemBatteryStationRentalLandingPageBinding) :
        RecyclerView.ViewHolder(binding.root)


}
