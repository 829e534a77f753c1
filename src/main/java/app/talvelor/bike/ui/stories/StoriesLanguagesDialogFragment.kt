/*
 * Dialog styled with MyBottomSheetDialogTheme that shows a story group's languages and reports the
 * chosen one. Arguments are read in onCreate and the list is wired in onViewCreated. Tapping a row
 * calls onLanguageSelected and then dismisses, which fires onDismissCallback; the close button
 * dismisses without a selection. Both callbacks are plain fields that the caller sets.
 */
package app.talvelor.bike.ui.stories

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.base.OnItemClickListener
import app.talvelor.bike.databinding.FragmentStoriesLanguagesDialogBinding
import app.talvelor.bike.models.stories.Story
import app.talvelor.bike.models.stories.StoryGroup
import app.talvelor.bike.models.stories.StoryTouchPoint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StoriesLanguagesDialogFragment : Hilt_StoriesLanguagesDialogFragment() {

    private var binding: FragmentStoriesLanguagesDialogBinding? = null
    private var adapter: StoriesLanguagesAdapter? = null
    /** Set in onCreate from the STORY_GROUP argument, which every caller passes. */
    lateinit var storyGroup: StoryGroup

    @Inject
    lateinit var application: YuluConsumerApplication

    private var selectedLanguage: String? = null
    var onLanguageSelected: ((Story?) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // From API 33 the class-typed getParcelable is used; older versions use the untyped form.
        val group: StoryGroup? = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("STORY_GROUP", StoryGroup::class.java)
        } else {
            requireArguments().getParcelable("STORY_GROUP")
        }
        // Throws if STORY_GROUP is missing, since storyGroup has no fallback.
        storyGroup = group!!

        // May be null; then only stories with a null languageCd show as selected.
        selectedLanguage = requireArguments().getString("ARG_SELECTED_LANGUAGE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentStoriesLanguagesDialogBinding.inflate(inflater, null, false)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one after a row tap.
        onDismissCallback?.invoke()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = StoriesLanguagesAdapter()
        adapter?.stories = storyGroup.stories
        adapter?.notifyDataSetChanged()
        // Set before the adapter is attached below, so the first bind already sees it.
        adapter?.selectedLanguage = selectedLanguage

        binding?.rvLanguages?.adapter = adapter
        adapter?.itemClickListener = OnItemClickListener<Story> {
            onLanguageSelected?.invoke(it as Story)
            dismiss()
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        // Only the rental-onboarding touch point logs this event.
        if (storyGroup.touchPointType == StoryTouchPoint.TYPE_RENTAL_ONBOARDING.type){
            application.logEventSafely("RENTALS-ONBOARDING-LANGUAGE")
        }

    }

    companion object {}
}
