/*
 * Lists the languages a story group offers, one row per Story, and styles the row whose languageCd
 * equals selectedLanguage as chosen. Rows are bound from stories, and a click passes that row's
 * Story to itemClickListener. Changing stories or selectedLanguage does not redraw anything by
 * itself; the owner must notify the adapter.
 */
package app.talvelor.bike.ui.stories

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.base.OnItemClickListener
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemStoriesLanguageBinding
import app.talvelor.bike.models.stories.Story

class StoriesLanguagesAdapter :
    RecyclerView.Adapter<StoriesLanguagesAdapter.LanguageViewHolder>() {

    var stories: List<Story>? = null
    var selectedLanguage: String? = null
    var itemClickListener: OnItemClickListener<Story>? = null

    /**
     * A null list shows no rows, so the !! in onBindViewHolder only runs on a set list.
     */
    override fun getItemCount() = stories?.size ?: 0

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

        val story = stories!![position]

        // If selectedLanguage is null, only stories whose languageCd is also null count as
        // selected.
        val isSelected = story.languageCd == selectedLanguage

        holder.binding.apply {
            tvText.text = story.languageTitle

            tvText.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (isSelected) R.color.c_app_blue else R.color.sub_text_color
                )
            )

            tvText.typeface = ResourcesCompat.getFont(
                holder.itemView.context,
                if (isSelected) R.font.open_sans_semi_bold else R.font.open_sans_regular
            )

            radioBtn.isChecked = isSelected

            // The listener is set on every bind, so it captures the story now at this position.
            root.setOnClickListener {
                itemClickListener?.onItemClick(story)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {

        val binding = ItemStoriesLanguageBinding.bind(
            CommonUtils.inflateLayout(
                parent,
                R.layout.item_stories_language,
                parent,
                false
            )
        )

        return LanguageViewHolder(binding)
    }

    inner class LanguageViewHolder(val binding: ItemStoriesLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
