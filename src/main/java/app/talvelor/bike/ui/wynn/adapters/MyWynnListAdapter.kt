/*
 * Lists the user's bikes as rows that show the bike name under a fixed subtitle, and passes the
 * tapped bike to onItemClick. Rows read items by position, and the adapter never changes the list.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.databinding.ItemsMyWynnBinding
import app.talvelor.bike.models.key_sharing.MyWynn

class MyWynnListAdapter(
    val items: ArrayList<MyWynn>,
    val onItemClick: (MyWynn) -> Unit,
) : RecyclerView.Adapter<MyWynnListAdapter.BaseViewHolder>() {

    abstract inner class BaseViewHolder(layout: ConstraintLayout) :
        RecyclerView.ViewHolder(layout)

    inner class DefaultViewHolder(val binding: ItemsMyWynnBinding) :
        BaseViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemsMyWynnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The cast always succeeds because onCreateViewHolder returns only DefaultViewHolder.
        val binding = (holder as DefaultViewHolder).binding
        binding.subtitleText.text = "Share your Smart Key with others"
        binding.titleText.text = item.bike_name

        // Each bind sets a new listener that captures the current item. A recycled row therefore
        // reports the bike it now shows, not the one it showed before.
        binding.contentLayout.setSafeOnClickListener {
            onItemClick.invoke(item)
        }
    }
}
