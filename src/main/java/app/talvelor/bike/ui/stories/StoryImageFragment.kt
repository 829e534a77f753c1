/*
 * Shows one image page of a story and times how long it stays on screen. Picasso loads the page's
 * image behind a placeholder decoded from Base64 data. Only after loading succeeds is a
 * PausableCountDownTimer built for the page's duration. Ticks report progress through
 * onProgressChanged, and the finish calls nextPage on the activity-scoped StoriesViewModel. Pause
 * and resume pause or restart the timer, honoring isPausedByUser.
 */
package app.talvelor.bike.ui.stories

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.talvelor.bike.databinding.FragmentStoryImageBinding
import app.talvelor.bike.models.stories.StoryPage
import app.talvelor.bike.ui.stories.PausableCountDownTimer
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import timber.log.Timber

class StoryImageFragment : Fragment() {

    private var _binding: FragmentStoryImageBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private val viewModel: StoriesViewModel by activityViewModels()

    private var storyPage: StoryPage? = null
    private var countDownTimer: PausableCountDownTimer? = null
    var onProgressChanged: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the page is read through StoriesExtras.getStoryPage; older versions read the
        // parcelable under the STORY_PAGE key directly.
        storyPage = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { StoriesExtras.getStoryPage(it) }
        } else {
            arguments?.getParcelable("STORY_PAGE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoryImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = this@StoryImageFragment
        // Needs a page in the arguments; the assertion throws if onCreate found none.
        storyPage!!.let { story ->
            Picasso.get()
                .load(story.url)
                .placeholder(
                    BitmapDrawable(
                        requireContext().resources,
                        Base64.decode(story.placeholderData, Base64.DEFAULT).run {
                            BitmapFactory.decodeByteArray(this, 0, this.size)
                        }
                    )
                )
                .noFade()
                .into(binding.imageView, object : Callback {

                    override fun onSuccess() {
                        // duration is in seconds, so a duration of 5 gives a 5000 ms timer.
                        fragment.countDownTimer = PausableCountDownTimer(story.duration * 1000L).apply {
                            // Progress is (maxDuration - currentDuration) * 100 / maxDuration:
                            // with 5000 and 2000 it reports 60. It reports 0 when no timer is set.
                            onTick = {
                                Timber.e("Timer Ticked: $it")
                                onProgressChanged?.invoke(countDownTimer?.run { ((maxDuration - currentDuration) * 100 / maxDuration).toInt() } ?: 0)
                            }
                            onFinish = {
                                viewModel.nextPage()
                            }
                        }
                        // If the image loads while the fragment is not resumed, or while the user
                        // holds playback paused, the timer is created but not started.
                        if (isResumed && !viewModel.isPausedByUser) {
                            countDownTimer?.start()
                        }
                    }

                    override fun onError(e: Exception?) {

                    }
                })
        }
    }

    override fun onPause() {
        pauseTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeTimer()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun pauseTimer() {
        // countDownTimer stays null until the image loads, so a pause before that does nothing.
        countDownTimer?.run {
            if (currentState == PausableCountDownTimer.State.RUNNING) {
                pause()
            }
        }
    }

    private fun resumeTimer() {
        countDownTimer?.run {
            // Restarts only a paused timer, and never while the user holds playback paused.
            if (currentState == PausableCountDownTimer.State.PAUSED && !viewModel.isPausedByUser) {
                start()
            }
        }
    }

    companion object {}
}
