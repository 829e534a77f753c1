/*
 * Binds a list of journeys into ride history rows showing date, addresses, distance and a rider
 * line. Journeys whose rental_id is -450 are handled separately and are called ghost journeys in
 * the code: they show a date without a time, display subtitle_text and an info icon, and are the
 * only rows whose tap reaches itemClickListener. Every bind reads the journey at the holder's
 * current adapter position.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.base.OnItemClickListener
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.WynnRideHistoryItemBinding
import app.talvelor.bike.models.WynnJourney

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class RideHistoryAdapter(val journeys: ArrayList<WynnJourney>) :
    RecyclerView.Adapter<RideHistoryAdapter.RideHistoryViewHolder>() {

    /**
     * Set by the owner after construction; while it is null, taps on ghost rows do nothing.
     */
    var itemClickListener: OnItemClickListener<WynnJourney>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideHistoryViewHolder {
        val inflater = CommonUtils.inflateLayout(parent, R.layout.wynn_ride_history_item, parent, false)
        return RideHistoryViewHolder(WynnRideHistoryItemBinding.bind(inflater))
    }

    override fun getItemCount(): Int {
        return journeys.size
    }

    override fun onBindViewHolder(holder: RideHistoryViewHolder, @SuppressLint("RecyclerView") position: Int) {
        with(holder.binding) {
            // bindingAdapterPosition can be -1 or past the end of the list if the list changed
            // before binding. The resulting IndexOutOfBoundsException is caught, and the row keeps
            // whatever it showed before.
            try {
                val journey = journeys[holder.bindingAdapterPosition]
                val isGhostJourney = journey.rental_id == -450
                val date = SimpleDateFormat(
                    if (isGhostJourney) "dd MMM yyyy" else "dd MMM yyyy, hh:mm aa",
                    Locale.getDefault()
                ).format(journey.start_timestamp)

                // Duration in milliseconds is end minus start, and falls back to 0 when the end is
                // 0 or either timestamp is null. For example, start 1000 and end 181000 give
                // 180000, which is 3 minutes.
                val durationMillis = if (journey.end_timestamp == 0L) 0L
                else journey.start_timestamp?.toLong()?.let { start -> journey.end_timestamp?.minus(start) } ?: 0L
                if (durationMillis != 0L) {
                    val durationMinutes = durationMillis / 60000
                }
                tvRideTitle.text = date.toString()
                tvStartAddress.text = journey.start_address
                tvEndAddress.text = journey.end_address
                // Uses one decimal place in the device's default locale, so a distance of 12.36
                // becomes "12.4 km".
                tvKiloMeter.text = String.format("%.1f", journey.total_distance) + " km"

                if (isGhostJourney) {
                    tvRider.visibility = View.VISIBLE
                    tvRider.text = journey.subtitle_text ?: ""
                } else {
                    if (!journey.guest_name.isNullOrEmpty()) {
                        tvRider.visibility = View.VISIBLE
                        tvRider.setText(journey.guest_name)
                    } else {
                        // INVISIBLE rather than GONE keeps the rider line's space, so rows without
                        // a guest name keep the same layout.
                        tvRider.visibility = View.INVISIBLE
                    }
                }
                ivInfo.visibility = if (isGhostJourney) View.VISIBLE else View.GONE

                tvStartAddress.text = journey.start_address
                tvEndAddress.text = journey.end_address

                // The address views, their icon and the divider appear only when both addresses
                // are present; if either address is missing, the whole block is hidden.
                if (!journey.start_address.isNullOrEmpty() && !journey.end_address.isNullOrEmpty()) {
                    ivStart.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    tvStartAddress.visibility = View.VISIBLE
                    tvEndAddress.visibility = View.VISIBLE
                } else {
                    ivStart.visibility = View.GONE
                    divider.visibility = View.GONE
                    tvStartAddress.visibility = View.GONE
                    tvEndAddress.visibility = View.GONE
                }

                rootLayout.setSafeOnClickListener {
                    if (isGhostJourney)
                        itemClickListener?.onItemClick(journey)
                }
            } catch (e: IndexOutOfBoundsException) {
                // the holder's position is no longer in the list
            }
        }
    }

    inner class RideHistoryViewHolder(val binding: WynnRideHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
