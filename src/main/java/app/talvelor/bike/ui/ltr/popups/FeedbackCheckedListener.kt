package app.talvelor.bike.ui.ltr.popups

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.ui.wynn.wynnFeedbackPopup.UserFeedbackOptionsAdapter

/**
 * Checked-state listener of the feedback option rows, chosen by kind: kind 2 is a
 * UserFeedbackOptionsAdapter row, whose option joins the adapter's selected options when checked and
 * leaves them when unchecked.
 */
class FeedbackCheckedListener(
    private val kind: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            2 -> {
                val optionsAdapter = adapter as UserFeedbackOptionsAdapter
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val option = optionsAdapter.options[position]
                if (isChecked) {
                    if (!optionsAdapter.selectedOptions.contains(option)) optionsAdapter.selectedOptions.add(option)
                } else {
                    optionsAdapter.selectedOptions.remove(option)
                }
            }
        }
    }
}
