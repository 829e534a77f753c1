/*
 * Lists bikes other users shared with the current user and passes the tapped SharedWithMe entry to
 * onItemClick. onCreateViewHolder only ever creates DefaultViewHolder, which is what lets
 * onBindViewHolder downcast the BaseViewHolder it receives.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.databinding.ItemsMyWynnBinding
import app.talvelor.bike.models.key_sharing.SharedWithMe

class WynnSharedToMeListAdapter(private val items: ArrayList<SharedWithMe>,
                                val onItemClick: (SharedWithMe) -> Unit
): RecyclerView.Adapter<WynnSharedToMeListAdapter.BaseViewHolder>() {


    abstract inner class BaseViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
    }

    private inner class DefaultViewHolder(val binding: ItemsMyWynnBinding): BaseViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = items[position]
        // Safe only because onCreateViewHolder returns nothing but DefaultViewHolder.
        val holder = (holder as DefaultViewHolder)
         with(holder.binding) {
             subtitleText.text = "${data.bike_name} | ${data.bike_color}"
             // Renders as the user_name value followed by 's Wynn; the backslash only escapes the
             // apostrophe.
             titleText.text = "${data.user_name}\'s Wynn"
             // The forward arrow is always hidden in this list.
             ivForward.visibility = View.GONE
             // The listener captures this row's data, and rebinding a recycled row replaces it
             // with the new item's entry.
             contentLayout.setSafeOnClickListener {
                 onItemClick(data)
             }
         }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ItemsMyWynnBinding =
            ItemsMyWynnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultViewHolder(binding)
    }
}
