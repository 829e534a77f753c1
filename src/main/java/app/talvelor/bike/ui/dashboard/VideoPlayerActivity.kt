package app.talvelor.bike.ui.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.talvelor.bike.databinding.ActivityYoutubePlayBackBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Plays a YouTube video on its own screen (activity_youtube_play_back). The video id comes with the
 * intent as [VIDEO_ID]; without one there is nothing to play and the screen closes at once.
 */
class VideoPlayerActivity : AppCompatActivity() {

    companion object {
        const val VIDEO_ID = "VIDEO_ID"
    }

    private var binding: ActivityYoutubePlayBackBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = intent?.getStringExtra(VIDEO_ID)
        if (videoId.isNullOrEmpty()) {
            finish()
            return
        }
        val b = ActivityYoutubePlayBackBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        // The player follows the screen's lifecycle (paused in the background, released on destroy).
        lifecycle.addObserver(b.youtubePlayerView)
        b.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
