/*
 * Binds each Vehicle into a card showing its name, price, an optional new tag, an image and a
 * nested list of features. The image comes from a Glide load when the URL is non-empty, and
 * otherwise from a local drawable picked by category. The single enabled flag, fixed at
 * construction, decides for every card whether the arrow button shows and whether the whole card
 * accepts taps. Those taps are routed through ItemClickListener together with the vehicle and the
 * holder.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemLtrAvailableVehiclesCardsBinding
import app.talvelor.bike.models.rentalOnboardingModel.Vehicle
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.ItemClickListener
import app.talvelor.bike.ui.ltr.interfaces.LtrLandingPageListener
import com.bumptech.glide.Glide

class OurVehiclesAdapter(
    val vehicles: List<Vehicle>,
    val enabled: Boolean
) :
    RecyclerView.Adapter<OurVehiclesAdapter.OurVehiclesViewHolder>() {
    inner class OurVehiclesViewHolder(val binding: ItemLtrAvailableVehiclesCardsBinding) :
        RecyclerView.ViewHolder(binding.root)

    var listener: LtrLandingPageListener? = null
    override fun getItemCount(): Int {
        return vehicles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OurVehiclesViewHolder {
        val binding = ItemLtrAvailableVehiclesCardsBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ltr_available_vehicles_cards,
                parent,
                false
            )
        )
        return OurVehiclesViewHolder(binding)
    }


    override fun onBindViewHolder(holder: OurVehiclesViewHolder, position: Int) {
        val vehicle = vehicles[holder.adapterPosition]
        with(holder.binding) {
            bikeName.text = vehicle.title
            tvHeading.text = vehicle.priceTitle
            tvAmount.text = vehicle.price
            // Only an explicit true shows the tag; null and false both hide it, so a recycled card
            // never keeps a stale tag.
            newTag.visibility = if (vehicle.enableNewTag == true) View.VISIBLE else View.GONE
            vehicle.imageUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                Glide.with(root)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_miracle_white_bg)
                    .into(ivBikeImage)
            } ?: run {
                // Cancels any earlier Glide request on this recycled view so it cannot later
                // overwrite the drawable set below.
                Glide.with(root).clear(ivBikeImage)
                // Category 5 gets its own drawable; 3, null and every other value share the same
                // default one.
                when (vehicle.bikeCategory) {
                    3 -> ivBikeImage.setImageResource(R.drawable.ic_miracle_white_bg)
                    5 -> ivBikeImage.setImageResource(R.drawable.ic_dex_white_bg)
                    else -> ivBikeImage.setImageResource(R.drawable.ic_miracle_white_bg)
                }
            }
            if (enabled) {
                vehicleCardBtn.visibility = View.VISIBLE
                vehicleCardBtn.setImageResource(R.drawable.ic_right_arrow_circle)
            } else {
                vehicleCardBtn.visibility = View.GONE
            }
            rvVehicleFeatures.layoutManager =
                LinearLayoutManager(root.context)
            // A null featureList leaves the nested list without an adapter, so no rows appear and
            // the safe-call notify below does nothing.
            rvVehicleFeatures.adapter =
                vehicle.featureList?.let { BikeFeaturesAdapter(it) }
            rvVehicleFeatures.adapter?.notifyItemRangeChanged(
                0,
                vehicle.featureList?.size ?: 0
            )
            clickWhole.setOnClickListener(
                ItemClickListener(
                    vehicle,
                    1,
                    this@OurVehiclesAdapter,
                    holder
                )
            )
            // Set alongside the listener so a disabled card ignores taps even though its listener
            // is still attached.
            clickWhole.isClickable = enabled
            clickWhole.isEnabled = enabled
        }
    }

}
