package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binds the YouTube player view so the screen can reach it without a lookup.
 */
public final class ActivityYoutubePlayBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    public ActivityYoutubePlayBackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull YouTubePlayerView youtubePlayerView
    ) {
        this.rootView = rootView;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
