/*
 * Typed holder for the activity_youtube_play_back layout, with the root ConstraintLayout and the
 * embedded player view from the android-youtube-player library. bind locates youtube_player_view
 * and throws NullPointerException with its resource name when it is missing. The inflate overloads
 * route through bind.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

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
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYoutubePlayBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYoutubePlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind sees the layout's own root; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_youtube_play_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYoutubePlayBackBinding bind(@NonNull View rootView) {
        // findChildViewById is generic, so the result is assigned as YouTubePlayerView without an
        // explicit cast; a view of another type under this ID fails here with ClassCastException.
        YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, R.id.youtube_player_view);
        if (youtubePlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.youtube_player_view));
        }
        return new ActivityYoutubePlayBackBinding((ConstraintLayout) rootView, youtubePlayerView);
    }
}
