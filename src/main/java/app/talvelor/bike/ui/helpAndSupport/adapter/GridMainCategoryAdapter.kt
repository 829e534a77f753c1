/*
 * A grid of FAQ categories. A cell shows a Faq_categories text, or toString for any other item. A
 * tap reports the cell's current position and its item to CallBack, which decides what opens.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.databinding.ItemGridFaqCategoryBinding
import app.talvelor.bike.roomDb.entity.Faq_categories

/**
 * The grid of FAQ categories on the help screen; a tapped category goes to the callback with its
 * position.
 */
class GridMainCategoryAdapter(
    val items: ArrayList<Any>,
    val callback: CallBack,
) : RecyclerView.Adapter<GridMainCategoryAdapter.GridViewHolder>() {

    interface CallBack {
        fun onItemSelected(position: Int, item: Any)
    }

    class GridViewHolder(val binding: ItemGridFaqCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder =
        GridViewHolder(ItemGridFaqCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val item = items[position]
        holder.binding.categoryText.text = (item as? Faq_categories)?.text ?: item.toString()
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not captured at bind time, because rows can move
            // after binding. NO_POSITION means the row is being removed or not yet laid out; that
            // tap is ignored.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) callback.onItemSelected(current, items[current])
        }
    }
}
