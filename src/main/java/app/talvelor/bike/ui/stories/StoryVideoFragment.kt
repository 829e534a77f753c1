/*
 * Plays the video of one story page with ExoPlayer, reading through the injected cache data
 * source, and shows a Base64 placeholder image until the first frame is drawn. The player is built
 * in onCreate, attached to the view and prepared in onViewCreated, paused and resumed with the
 * fragment lifecycle, and released in onDestroy. A listener reacts to player events. On READY it
 * creates a PausableCountDownTimer whose ticks report percent progress to progressListener, and
 * playing or not-playing changes pause and resume that timer. Reaching the end of the video, or
 * the timer finishing, moves the shared StoriesViewModel to the next page.
 */
package app.talvelor.bike.ui.stories

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

import app.talvelor.bike.databinding.FragmentStoryVideoBinding
import app.talvelor.bike.models.stories.StoryPage
import app.talvelor.bike.util.KotlinUtility

import app.talvelor.bike.ui.stories.PausableCountDownTimer

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

import javax.inject.Inject

@AndroidEntryPoint
class StoryVideoFragment : Hilt_StoryVideoFragment() {

    companion object {}

    private val storiesViewModel: StoriesViewModel by activityViewModels()
    /**
     * Stays null until the player first reaches STATE_READY, so the timer calls in
     * onIsPlayingChanged do nothing before then.
     */
    private var progressTimer: PausableCountDownTimer? = null
    private var storyPage: StoryPage? = null
    /**
     * Receives the playback position as a whole percent of the duration; the READY branch of the
     * player listener calls it on each timer tick.
     */
    var progressListener: ((progress: Int?) -> Unit)? = null

    @Inject
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    private var binding: FragmentStoryVideoBinding? = null
    private var player: ExoPlayer? = null

    fun pausePlayer() {
        player?.run {
            if (isPlaying)
                pause()
        }
    }

    /**
     * Starts playback only once the media is ready and the user has not paused the story; before
     * READY, onRenderedFirstFrame starts it instead.
     */
    fun resumePlayer() {
        player?.run {
            if (playbackState == Player.STATE_READY && !storiesViewModel.isPausedByUser) {
                play()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page comes from the "STORY_PAGE" argument; onViewCreated dereferences it with !!, so
        // the fragment must be created with that argument.
        storyPage = if (arguments != null) KotlinUtility.getParcelableData(arguments, "STORY_PAGE", StoryPage::class.java) else null
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory, extractorsFactory)
        // The player is created here, before any view exists, so pausePlayer and resumePlayer can
        // be called whether or not the view is up.
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory).build()
        player?.run {
            addListener(exoPlayerListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoryVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        progressTimer?.cancel()
        progressTimer = null
        // Releases the player that onViewCreated prepared, after cancelling the timer whose tick
        // reads the player's position.
        player?.run {
            release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        pausePlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.playerView?.player = player
        binding?.playerView?.useController = false
        // Mutes the video while the view model reports loading and restores full volume
        // afterwards; the observer is bound to the view lifecycle.
        storiesViewModel.isLoadingLive.observe(viewLifecycleOwner) { isLoadingData ->
            player?.run {
                volume = if (isLoadingData) 0f else 1f
            }
        }
        // This is the MediaSource representing the media to be played.
        val videoSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(storyPage!!.url)))
        // Prepare the player with the source.
        player?.setMediaSource(videoSource)
        player?.prepare()
        // The placeholder is a Base64-encoded image, decoded into a bitmap for the thumbnail view;
        // with no placeholder, the thumbnail view is still made visible.
        val placeholderData = storyPage!!.placeholderData
        if (placeholderData != null) {
            val decodedBytes = Base64.decode(placeholderData, Base64.DEFAULT)
            binding!!.imgThumbnail.setImageDrawable(
                BitmapDrawable(
                    requireContext().resources,
                    BitmapFactory.decodeByteArray(
                        decodedBytes,
                        0,
                        decodedBytes.size
                    )
                )
            )
        }
        binding?.imgThumbnail?.visibility = View.VISIBLE
    }

    private val exoPlayerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
        }

        // Sets pendingStories to true only if at least one track in any group has a video MIME
        // type, so audio-only media reports false.
        override fun onTracksChanged(tracks: Tracks) {
            var containsVideoTrack = false
            for (trackGroup in tracks.groups) {
                for (trackIndex in 0 until trackGroup.length) {
                    if (MimeTypes.isVideo(trackGroup.getTrackFormat(trackIndex).sampleMimeType)) {
                        containsVideoTrack = true
                    }
                }
            }
            Timber.e("onTracksChanged: $containsVideoTrack")
            storiesViewModel.pendingStories.setValue(containsVideoTrack)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    Timber.e("onPlaybackStateChanged: ENDED")
                    // The listener is removed before the player is released, and the thumbnail is
                    // shown again over the last frame.
                    player!!.removeListener(this)
                    binding!!.imgThumbnail.visibility = View.VISIBLE
                    progressTimer?.cancel()
                    progressTimer = null
                    player?.release()
                    storiesViewModel.nextPage()
                }
                Player.STATE_IDLE -> {
                    Timber.e("onPlaybackStateChanged: IDLE")
                }
                Player.STATE_BUFFERING -> {
                    Timber.e(
                        "onPlaybackStateChanged: BUFFERING"
                    )
                }
                Player.STATE_READY -> {
                    Timber.e(
                        "onPlaybackStateChanged: READY Playing="+isResumed +" "+player?.playWhenReady
                    )
                    // The timer runs 2000 ms longer than the media, for example 17000 ms for a
                    // 15000 ms clip. If STATE_ENDED is reached first, that branch cancels the
                    // timer before its onFinish calls nextPage.
                    progressTimer = PausableCountDownTimer(player!!.duration+2000)
                    progressTimer?.onTick = { millisUntilFinished: Long ->
                        if (progressListener != null) {
                            // Long arithmetic with integer division, so position 4500 of duration
                            // 15000 gives 4500 * 100 / 15000 = 30.
                            val progress =
                                (player!!.currentPosition * 100 / player!!.duration).toInt()
                            progressListener?.invoke(progress)
                        }
                    }
                    progressTimer?.onFinish = {
                        storiesViewModel.nextPage()
                    }
                }
                else -> {
                    Timber.e("onPlaybackStateChanged: $playbackState")
                }
            }
        }

        // Keeps the progress timer in step with actual playback, so buffering or a user pause also
        // freezes the progress.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            Timber.e("onIsPlayingChanged: $isPlaying")
            if(isPlaying) {
                progressTimer?.resume()
            } else {
                progressTimer?.pause()
            }
        }

        // The thumbnail is hidden only once real video is on screen. Playback starts here only if
        // the fragment is resumed and the user has not paused.
        override fun onRenderedFirstFrame() {

            binding!!.imgThumbnail.visibility = View.GONE
            if (isResumed && !storiesViewModel.isPausedByUser) {
                player!!.playWhenReady = true
            }
        }
    }
}
