/*
 * Takes the touch point from the launch intent and leaves the choice of story and page to
 * StoriesViewModel. onCreate wires the buttons, observes the view model's loading flag, group
 * result, selected story, page index and end events, and then asks it to fetch. A new group sets
 * the button and the language picker. A new story resets the progress bars. A new page swaps in an
 * image or video fragment whose progress fills that page's bar.
 */
package app.talvelor.bike.ui.stories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.talvelor.bike.data.stories.StoriesRepository
import app.talvelor.bike.databinding.ActivityStoriesBinding
import app.talvelor.bike.models.Result
import app.talvelor.bike.models.stories.Story
import app.talvelor.bike.models.stories.StoryGroup
import app.talvelor.bike.models.stories.StoryPage
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.util.LocalStorage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows the stories of a touch point, page by page (an image page runs for its duration, a video
 * page for its length), with a progress bar per page, a language picker and, when the group asks
 * for it, a button that ends the stories. Finishing the last page, or the button, returns
 * RESULT_OK; closing returns RESULT_CANCELED.
 */
@AndroidEntryPoint
class StoriesActivity : Hilt_StoriesActivity() {

    @Inject
    lateinit var repository: StoriesRepository

    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var binding: ActivityStoriesBinding
    private val viewModel: StoriesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // From API 33 the touch point is read through StoriesExtras, and below that through the
        // older serializable getter. The safe cast turns a missing or other-typed extra into null.
        val touchPoint = (if (Build.VERSION.SDK_INT >= 33) StoriesExtras.getStoryTouchPoint(intent)
        else intent.getSerializableExtra(EXTRA_TOUCH_POINT)) as? StoryTouchPoint
        // Without a touch point there is nothing to fetch, so the screen closes at once and the
        // caller gets RESULT_CANCELED.
        if (touchPoint == null) {
            finish()
            return
        }
        // A screen opened with noBack has no close button: only the stories' end leaves it.
        binding.ivClose.visibility = if (intent.getBooleanExtra(EXTRA_NO_BACK, false)) View.GONE else View.VISIBLE
        binding.ivClose.setOnClickListener { finish() }
        binding.tvLanguage.setOnClickListener { showLanguages() }
        // The group's button ends the stories the same way as finishing the last page.
        binding.btnAction.setOnClickListener { finishWithResult() }

        // Only true shows the spinner; false or null hides it.
        viewModel.isLoadingLive.observe(this, StoriesActivitySamAndroidxLifecycleObserverClosure0 {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.storyGroupResultLive.observe(this, StoriesActivitySamAndroidxLifecycleObserverClosure0 {
            // A success whose data is not a StoryGroup is ignored. A failure shows its message, or
            // an empty toast when it has none, and closes the screen. Any other result leaves the
            // screen as it is.
            when (val result = it) {
                is Result.Success<*> -> (result.data as? StoryGroup)?.let { showGroup(it) }
                is Result.Failure -> {
                    Toast.makeText(this, result.message ?: "", Toast.LENGTH_SHORT).show()
                    finish()
                }
                else -> Unit
            }
        })
        // Every selected story, including one picked by a language change, restarts from its first
        // page.
        viewModel.selectedStoryLive.observe(this, StoriesActivitySamAndroidxLifecycleObserverClosure0 {
            showStory(it as Story)
        })
        viewModel.pageIndexLive.observe(this, StoriesActivitySamAndroidxLifecycleObserverClosure0 {
            showPage(it as Int)
        })
        viewModel.storyEventsLive.observe(this, StoriesActivitySamAndroidxLifecycleObserverClosure0 {
            // true: the last page has finished; false: the group has no story.
            if (it == true) finishWithResult() else finish()
        })
        viewModel.fetchStories(touchPoint)
    }

    private fun showGroup(group: StoryGroup) {
        binding.btnAction.visibility = if (group.showButton) View.VISIBLE else View.GONE
        binding.btnAction.text = group.buttonText
        // The language picker only appears when the group has more than one story to pick from.
        binding.tvLanguage.visibility = if (group.stories.size > 1) View.VISIBLE else View.GONE
    }

    private fun showStory(story: Story) {
        binding.tvLanguage.text = story.languageTitle
        // A story with no pages gives zero bars, and showPage(0) then finds no page and returns,
        // leaving the previous fragment in place.
        val pages = story.pages.orEmpty()
        binding.multiProgressBar.count = pages.size
        viewModel.pageIndex = 0
        showPage(0)
    }

    private fun showPage(index: Int) {
        // An index past the last page, or no current story, changes nothing.
        val page = viewModel.currentStory?.pages?.getOrNull(index) ?: return
        // The pages before this one are full, the ones after it empty.
        for (i in 0 until binding.multiProgressBar.count) {
            binding.multiProgressBar.setProgress(i, if (i < index) 100 else 0)
        }
        val args = bundleOf("STORY_PAGE" to page)
        val fragment: Fragment = if (page.type == StoryPage.TYPE_VIDEO) {
            StoryVideoFragment().apply {
                arguments = args
                // The listener keeps this page's index, so the video's progress only moves its own
                // bar; a null progress counts as 0.
                progressListener = { progress -> binding.multiProgressBar.setProgress(index, progress ?: 0) }
            }
        } else {
            StoryImageFragment().apply {
                arguments = args
                onProgressChanged = { progress -> binding.multiProgressBar.setProgress(index, progress) }
            }
        }
        // replace removes the previous page's fragment, so the container holds one page fragment
        // at a time.
        supportFragmentManager.commit {
            replace(binding.storyContainer.id, fragment)
        }
    }

    /** Pauses the stories while the user picks a language; the picked story starts from its first page. */
    private fun showLanguages() {
        // Before a group has loaded, the picker does nothing.
        val group = viewModel.storyGroup ?: return
        // The pause flag stays set while the dialog is open and is cleared when it is dismissed.
        viewModel.isPausedByUser = true
        StoriesLanguagesDialogFragment().apply {
            arguments = bundleOf(
                "STORY_GROUP" to group,
                "ARG_SELECTED_LANGUAGE" to viewModel.currentStory?.languageCd
            )
            // A null pick keeps the current story.
            onLanguageSelected = { story -> story?.let { viewModel.selectStoryByLanguage(it.languageCd) } }
            onDismissCallback = { viewModel.isPausedByUser = false }
        }.show(supportFragmentManager, "StoriesLanguagesDialogFragment")
    }

    private fun finishWithResult() {
        // The reward flag given at launch is handed back with the result, and is false when the
        // launch intent had none.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_IS_REWARD, intent.getBooleanExtra(EXTRA_IS_REWARD, false)))
        finish()
    }

    companion object {
        const val EXTRA_TOUCH_POINT = "STORY_TOUCH_POINT"
        const val EXTRA_NO_BACK = "NO_BACK"
        const val EXTRA_IS_REWARD = "IS_REWARD"
        const val EXTRA_FULL_SCREEN = "FULL_SCREEN"
        const val EXTRA_IS_RETURNING_DIGITAL_KYC_FLOW = "IS_RETURNING_DIGITAL_KYC_FLOW"

        /**
         * noBack and the digital KYC flag both default to false.
         */
        fun createIntent(
            context: Context,
            touchPoint: StoryTouchPoint,
            noBack: Boolean = false,
            isReturningDigitalKycFlow: Boolean = false
        ): Intent = Intent(context, StoriesActivity::class.java)
            .putExtra(EXTRA_TOUCH_POINT, touchPoint)
            .putExtra(EXTRA_NO_BACK, noBack)
            .putExtra(EXTRA_IS_RETURNING_DIGITAL_KYC_FLOW, isReturningDigitalKycFlow)

        /**
         * Adds the reward flag that finishWithResult hands back.
         */
        fun getStartingIntent(context: Context, touchPoint: StoryTouchPoint, isReward: Boolean): Intent =
            createIntent(context, touchPoint).putExtra(EXTRA_IS_REWARD, isReward)

        fun newIntent(context: Context, touchPoint: StoryTouchPoint, fullScreen: Boolean): Intent =
            createIntent(context, touchPoint).putExtra(EXTRA_FULL_SCREEN, fullScreen)
    }
}
