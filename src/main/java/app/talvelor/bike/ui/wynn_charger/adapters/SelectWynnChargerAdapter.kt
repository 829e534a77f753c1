/*
 * Shows chargers in a list with one selected row marked by a green tick. The selected index lives
 * in an observable property: a row click sets it, which redraws the old and new rows, then passes
 * the clicked charger to the caller's callback. Binding compares that index with each row's
 * position to pick the tick or empty icon.
 */
package app.talvelor.bike.ui.wynn_charger.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemsSelectWynnChargerBinding
import app.talvelor.bike.models.wynn.chargers.Charger
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.Util
import kotlin.properties.Delegates

class SelectWynnChargerAdapter(
    private val items: List<Charger>,
    initialPosition: Int,
    private val onChargerSelected: (Charger) -> Unit
) : RecyclerView.Adapter<SelectWynnChargerAdapter.SelectWynnChargerViewHolder>() {

    /**
     * Only the two affected rows are redrawn, e.g. with 3 items, moving from 0 to 2 refreshes rows
     * 0 and 2; a new value outside 0 until items.size is still stored but triggers no redraw.
     */
    private var selectedPosition: Int by Delegates.observable(initialPosition) { _, oldValue, newValue ->
        if (newValue >= 0 && newValue < items.size) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    inner class SelectWynnChargerViewHolder(val binding: ItemsSelectWynnChargerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            setSafeOnClickListener(binding.root) {
                // The position is read at click time so it matches the row's current place;
                // NO_POSITION means the holder has no adapter position, and the click is dropped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectedPosition = position
                    onChargerSelected(items[selectedPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectWynnChargerViewHolder {
        val view = CommonUtils.inflateLayout(
            parent,
            R.layout.items_select_wynn_charger,
            parent,
            false
        )
        val binding = ItemsSelectWynnChargerBinding.bind(view)
        return SelectWynnChargerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectWynnChargerViewHolder, position: Int) {
        val currentItem = items[position]
        holder.binding.tvTitle.text = Util.fromHtml(currentItem.chargerID)
        holder.binding.tvSubTitle.text = holder.binding.root.context.getString(R.string.charger_no)
        holder.binding.ivSelect.setImageResource(
            if (selectedPosition == holder.absoluteAdapterPosition) R.drawable.ic_checked_green_tick
            else R.drawable.ic_uncheck_tick
        )
    }

    override fun getItemCount(): Int = items.size
}
