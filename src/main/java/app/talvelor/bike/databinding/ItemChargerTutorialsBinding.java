/*
 * Binds the item_charger_tutorials layout, a RelativeLayout root holding one VideoView, to typed
 * fields. The inflate overloads create the tree, optionally add it to a parent, and give the root
 * to bind, which looks the player up by id and throws a NullPointerException naming the id when it
 * is missing.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChargerTutorialsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoView videoView;

  public ItemChargerTutorialsBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemChargerTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargerTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the layout's root, which bind needs; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.item_charger_tutorials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChargerTutorialsBinding bind(@NonNull View rootView) {
        // The view is found under the id playerView but kept in the field videoView.
        VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.playerView);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.playerView));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ItemChargerTutorialsBinding((RelativeLayout) rootView, videoView);
    }
}
