package app.talvelor.bike.ui.wynn_charger.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.ItemChargerTutorialsBinding;

/**
 * Shows a fixed list of four tutorial videos in a RecyclerView. Each holder is built from the item
 * layout's VideoView. On bind, the adapter position picks one raw video resource, a fresh
 * MediaController is wired to the view, and playback starts and loops once prepared. The context
 * and listener given to the adapter are handed to every holder.
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public final Context context;
    public final OnVideoPreparedListener listener;

    public VideoAdapter(Context context, OnVideoPreparedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_charger_tutorials, parent, false);
        VideoView videoView = ViewBindings.findChildViewById(view, R.id.playerView);
        // findChildViewById returns null when the layout lacks the player view, and the resource
        // name makes the failure point at the missing id.
        if (videoView == null) {
            String resourceName = view.getResources().getResourceName(R.id.playerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        ItemChargerTutorialsBinding binding = new ItemChargerTutorialsBinding((RelativeLayout) view, videoView);
        return new VideoViewHolder(binding, context, listener);
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder holder, int position) {
        // A new controller is made on every bind, and it drives this holder's VideoView.
        MediaController mediaController = new MediaController(holder.context);
        ItemChargerTutorialsBinding binding = holder.binding;
        mediaController.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(mediaController);

        // Tutorial videos are raw resources addressed by numeric id
        String uri;
        // Positions 0 to 2 each have a case and position 3 takes the default. The ids are not in
        // ascending order by position, so reordering the cases changes which video each row plays.
        switch (holder.getBindingAdapterPosition()) {
            case 0:
                uri = "android.resource://" + holder.context.getPackageName() + "/2131886176";
                break;
            case 1:
                uri = "android.resource://" + holder.context.getPackageName() + "/2131886178";
                break;
            case 2:
                uri = "android.resource://" + holder.context.getPackageName() + "/2131886177";
                break;
            default:
                uri = "android.resource://" + holder.context.getPackageName() + "/2131886175";
                break;
        }

        binding.videoView.setVideoURI(Uri.parse(uri));
        binding.videoView.setZOrderOnTop(true);
        binding.videoView.start();
        // Looping is set on the MediaPlayer handed over once the video is prepared, so each clip
        // restarts when it ends.
        binding.videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        holder.getBindingAdapterPosition();
    }

    @Override
    public final int getItemCount() {
        // Hard-coded to match the four branches of the switch in onBindViewHolder.
        return 4;
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ItemChargerTutorialsBinding binding;
        public final Context context;
        public final OnVideoPreparedListener listener;

        public VideoViewHolder(ItemChargerTutorialsBinding binding, Context context, OnVideoPreparedListener listener) {
            super(binding.rootView);
            this.binding = binding;
            this.context = context;
            this.listener = listener;
        }
    }

    public interface OnVideoPreparedListener {
    }
}
