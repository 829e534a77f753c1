/*
 * Binds the fragment_story_image layout, a ConstraintLayout root with one ImageView child, to
 * typed fields. The inflate overloads build the view tree and pass its root to bind, which looks
 * up the image by id and throws when it is absent. The image is then reachable under two field
 * names that point to the same object.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentStoryImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

    /** The same view as {@link #image}, under the name its callers use. */
    public final ImageView imageView;

  public FragmentStoryImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
        // Set in the constructor rather than in bind, so every way of building the binding,
        // including a direct constructor call, fills both names with one view.
        this.imageView = this.image;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentStoryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoryImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true the inflater would return
        // the parent; bind must get the layout's own root, while parent still supplies its layout
        // params.
        View root = inflater.inflate(R.layout.fragment_story_image, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null since
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoryImageBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, and yields null
        // when no view carries the id.
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
        }
        // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new FragmentStoryImageBinding((ConstraintLayout) rootView, image);
    }
}
