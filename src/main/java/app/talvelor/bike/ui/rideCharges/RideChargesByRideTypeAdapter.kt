/*
 * Shows each Plan as one RecyclerView row. Binding loads the plan image with Glide and sets the
 * title, then branches on rideType: a value of 1 shows the shared-ride section with three heading
 * and description pairs, and any other value shows the rental section with a nested vertical fare
 * list. Each branch also sets its own click listener on the row.
 */
package app.talvelor.bike.ui.rideCharges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemRideChargesByRideTypeBinding
import app.talvelor.bike.dialogs.countryCodeDialog.CtaClickListener
import app.talvelor.bike.models.rideChargesModel.Fare
import app.talvelor.bike.models.rideChargesModel.Plan
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.ItemClickListener

import com.bumptech.glide.Glide

import kotlin.jvm.internal.Ref

/**
 * rideType applies to every row, so all rows use the same branch. header is stored but not read by
 * any code in this file.
 */
class RideChargesByRideTypeAdapter(
    val rideType:Int,
    val header:String?,
    val plans:ArrayList<Plan>,
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemRideChargesByRideTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            // A null, empty or whitespace-only imageURL falls through to the bundled bike
            // drawable.
            if(!plans[adapterPosition].imageURL.isNullOrBlank()){
                Glide
                    .with(binding.root.context)
                    .load(plans[holder.adapterPosition].imageURL)
                    .into(binding.ivVehicle)
            }else{
                // Loading the fallback explicitly also replaces any image a recycled holder still
                // shows from an earlier row.
                Glide
                    .with(binding.root.context)
                    .load(R.drawable.ic_pick_bike)
                    .into(binding.ivVehicle)
            }
            binding.tvTitle.text = plans[adapterPosition].title
            // Counter shared with the click handler of this item
            val itemClickIndex = Ref.IntRef()
            // Only the exact value 1 selects the shared layout; 0, 2 or any other value gets the
            // rental layout.
            if(rideType == 1){
                // Both visibilities are set on every bind because holders are recycled and may
                // still show the other section.
                binding.clRentalRideCharges.visibility = View.GONE
                binding.clSharedRideCharges.visibility = View.VISIBLE
                binding.itemClick.setOnClickListener(
                    ItemClickListener(
                        itemClickIndex,
                        6,
                        holder, this@RideChargesByRideTypeAdapter)
                )

                // If planDetails is null, every safe call gives null and the six text views show
                // empty.
                val planDetails = plans[adapterPosition].planDetails
                binding.apply {
                    tvHeading1.text = planDetails?.firstItem
                    tvSubHeading1.text = planDetails?.firstItemDesc
                    tvHeading2.text = planDetails?.secondItem
                    tvSubHeading2.text = planDetails?.secondItemDesc
                    tvHeading3.text = planDetails?.thirdItem
                    tvSubHeading3.text = planDetails?.thirdItemDesc
                }
            }else{
                binding.clRentalRideCharges.visibility = View.VISIBLE
                binding.clSharedRideCharges.visibility = View.GONE
                // A fresh IntRef is created on each bind, so this counter is never shared between
                // binds.
                binding.itemClick.setOnClickListener(
                    CtaClickListener(
                        8,
                        Ref.IntRef(),
                        holder
                    )
                )
                val fareList = plans[adapterPosition].fareList
                // A new layout manager and adapter are attached on each bind, so a recycled nested
                // list shows the current plan's fares.
                val rvLayoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.rvRentalItem.also { recyclerView ->
                    recyclerView.layoutManager = rvLayoutManager
                    // The cast only succeeds if fareList is a non-null ArrayList at runtime.
                    recyclerView.adapter = RentalItemAdapter(fareList as ArrayList<Fare>)
                }
            }
        }
    }

    override fun getItemCount(): Int = plans.size


    inner class ViewHolder(
        val binding:ItemRideChargesByRideTypeBinding
        ):RecyclerView.ViewHolder(binding.root)

}
