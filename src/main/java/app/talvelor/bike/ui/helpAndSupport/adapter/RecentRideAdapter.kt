/*
 * Shows recent rides in a RecyclerView: a fixed heading row at position 0, then one row per items
 * entry, each either a date separator or a ride card. getItemViewType picks the row kind from the
 * RecentRideModel type field, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from items at adapter position minus one. Every items entry is cast to
 * RecentRideModel, so the list must hold only those. Tapping a ride card passes that ride's data
 * to callBack.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.ItemOtherRideBinding
import app.talvelor.bike.databinding.ItemRecentHeadingBinding
import app.talvelor.bike.databinding.ItemRecentRideDateBinding
import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideModel
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackRecentRideAdapter
import app.talvelor.bike.util.Util

import com.squareup.picasso.Picasso

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * items is indexed directly with no bounds or type checks. An empty list yields only the heading
 * row.
 */
class RecentRideAdapter(
    val items: ArrayList<Any>,
    val callBack: CallBackRecentRideAdapter,
) :
    RecyclerView.Adapter<RecentRideAdapter.BaseViewHolder<*>>() {
    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder. They
         * only need to differ from one another.
         */
        private const val HEADING_TYPE = 1
        private const val DATE_TYPE = 0
        private const val OTHER_RIDE_TYPE = 2
        /**
         * An items index, not an adapter position. With a date row at items[0], this is the first
         * ride under it, shown at adapter position 2.
         */
        private const val RIDE_ITEM_LAST_POSITION = 1
    }

    abstract class BaseViewHolder<T>(root: android.view.View) : RecyclerView.ViewHolder(root)



    class OtherRideViewHolder(val binding: ItemOtherRideBinding) :
        BaseViewHolder<List<RecentRideModel>>(binding.root) {

        companion object {
            const val viewType = 0
        }
    }

    /**
     * No reference to the binding is kept, so nothing is set at bind time and the heading shows as
     * inflated.
     */
    inner class HeadingViewHolder(binding: ItemRecentHeadingBinding) :
        BaseViewHolder<List<RecentRideModel>>(binding.root)

    inner class DateViewHolder(val binding: ItemRecentRideDateBinding) :
        BaseViewHolder<List<RecentRideModel>>(binding.root)


    // Position 0 is the heading, so the list holds one item less than the adapter shows
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Adapter position p reads items[p - 1], so position 3 reads items[2]. Type "date" gives a
     * date row and any other type a ride card.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return HEADING_TYPE
        return if ((items[position - 1] as RecentRideModel).type == "date") DATE_TYPE else {
            OTHER_RIDE_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder){
            is DateViewHolder -> {
                // Minus one skips the heading row to get the items index.
                val pos = holder.adapterPosition - 1
                // A date row whose trimmed text equals Util.getTodayKey() shows the localized
                // "today" string instead of a formatted date.
                val isTrue = Util.getTodayKey() ==
                    (items[pos] as RecentRideModel).text.trim().toString()

                with(holder.binding) {
                    if (isTrue) {
                        this.dateText.text = holder.itemView.context.getString(R.string.today)

                    } else {
                        val rawDate = (items[pos] as RecentRideModel).text.trim().toString()
                        val locale = Locale.ENGLISH
                        // Text is parsed as year, month and day digits and written as day, short
                        // English month name and year, so month 03 becomes Mar.
                        val inputFormat: DateFormat = SimpleDateFormat("yyyyMMdd", locale)
                        val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", locale)
                        // Stays empty if parsing throws, so unparseable text leaves the date row
                        // blank.
                        var formattedDate = ""
                        try {
                            val date = inputFormat.parse(rawDate)
                            outputFormat.format(date)
                            formattedDate = outputFormat.format(date)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        this.dateText.text = formattedDate
                    }

                }
            }
            is OtherRideViewHolder -> {
                val pos = holder.adapterPosition - 1
                with(holder.binding) {
                    // The weekday with 12-hour time and AM/PM marker. For a live ride in the
                    // last-ride slot, this text is replaced below.
                    this.rideTime.text =
                        Util.formatDateWithPattern((items[pos] as RecentRideModel).data.timestamp, "EEEE, hh:mm aa")
                    // Only items[1] gets status styling. A live ride there gets a grey card and
                    // green ongoing-ride text, with the tag and border hidden. Otherwise the
                    // timestamp is shown in black with an orange "Last ride" tag.
                    if (pos == RIDE_ITEM_LAST_POSITION) {
                        this.rideStatus.visibility = View.VISIBLE
                        this.rideBoarder.visibility = View.VISIBLE
                        if ((items[pos] as RecentRideModel).data.ride_status == "live") {
                            this.rideCard.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
                            this.rideStatus.visibility = View.GONE
                            this.rideTime.setTextColor(
                                ContextCompat.getColor(
                                    holder.itemView.context, R.color.c_green
                                )
                            )
                            this.rideTime.text =
                                holder.itemView.context.getString(R.string.you_have_an_ongoing_ride)
                            this.rideBoarder.visibility = View.GONE
                        } else {
                            this.rideTime.setTextColor(
                                ContextCompat.getColor(
                                    holder.itemView.context, R.color.c_black
                                )
                            )
                            this.rideStatus.setBackgroundResource(R.drawable.ic_orange_rectangle_back)
                            this.rideStatus.text = "Last ride"
                        }
                    } else {
                        // Holders are recycled, so ordinary rides reset the border, card
                        // background, text colour and status tag that an earlier bind may have
                        // changed.
                        this.rideBoarder.visibility = View.VISIBLE
                        this.rideCard.setBackgroundResource(R.drawable.bg_white)
                        this.rideTime.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.black
                            )
                        )
                        this.rideStatus.visibility = View.GONE
                    }
                    // bike_name is appended right after the bike_no string, with no separator
                    // added here.
                    this.vehicleNumber.text = holder.itemView.context.getString(R.string.bike_no) +
                        (items[pos] as RecentRideModel).data.bike_name
                    // saver_pack_rides is compared as a string. For "0", the text is the currency
                    // symbol plus the amount to two decimals, so 45.5 shows as 45.50.
                    if ((items[pos] as RecentRideModel).data.saver_pack_rides == "0") {
                        this.rideDetail.text =
                            holder.itemView.context.getString(R.string.indian_currency_symbol) +
                                String.format(Locale.ENGLISH, "%.2f", (items[pos] as RecentRideModel).data.amount)
                    } else {
                        // With saver-pack rides, a live ride shows no price text. For a finished
                        // ride, an amount of exactly 0.0 gives, for example, "2 Ride + " followed
                        // by the symbol and 0.00. Any non-zero amount gives just "2 Ride".
                        if ((items[pos] as RecentRideModel).data.amount == 0.0) {
                            if ((items[pos] as RecentRideModel).data.ride_status == "live") {
                                this.rideDetail.text = ""
                            } else {
                                this.rideDetail.text =
                                    (items[pos] as RecentRideModel).data.saver_pack_rides + " Ride" + " + " +
                                            holder.itemView.context.getString(R.string.indian_currency_symbol) +
                                            String.format(Locale.ENGLISH, "%.2f", (items[pos] as RecentRideModel).data.amount)
                            }
                        } else {
                            if ((items[pos] as RecentRideModel).data.ride_status == "live") {
                                this.rideDetail.text = ""
                            } else {
                                this.rideDetail.text =
                                    (items[pos] as RecentRideModel).data.saver_pack_rides + " Ride"
                            }
                        }
                    }

                    ((items[pos] as RecentRideModel).data?.bike_category).let {
                        // The Move category id gets the move placeholder. Any other value,
                        // including null, gets the miracle placeholder.
                        if (it == AppConstants.BikeCategory.Move.id) {
                            Picasso.get().load(R.drawable.ic_move_placeholder).into(this.bikeImage)
                        } else {
                            Picasso.get().load(R.drawable.ic_miracle_placeholder)
                                .into(this.bikeImage)
                        }
                    }
                    // The listener is set on every bind, so a recycled card reports the ride it
                    // currently shows.
                    this.rideCard.setOnClickListener {
                        callBack.onItemClick((items[pos] as RecentRideModel).data)
                    }

                }
            }
            is HeadingViewHolder -> {
                holder.adapterPosition
            }
        }
    }

    /**
     * Views are inflated without attaching to parent, because RecyclerView attaches them itself. A
     * type code other than the three above throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADING_TYPE -> {
                val binding =
                    ItemRecentHeadingBinding.inflate(inflater, parent, false)
                HeadingViewHolder(binding)
            }
            OTHER_RIDE_TYPE -> {
                val binding =
                    ItemOtherRideBinding.inflate(inflater, parent, false)
                OtherRideViewHolder(binding)
            }
            DATE_TYPE -> {
                val binding =
                    ItemRecentRideDateBinding.inflate(inflater, parent, false)
                DateViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }

    }

}
