/*
 * Binds fragment_single_image_view: a RelativeLayout root holding one PhotoDraweeView from the
 * me.relex.photodraweeview library, found by the id pdv_image_url. Both inflate forms end in bind,
 * which throws a NullPointerException naming pdv_image_url if that view is missing. No image is
 * loaded here.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import me.relex.photodraweeview.PhotoDraweeView;

public final class FragmentSingleImageViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final PhotoDraweeView imgMenu;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final RelativeLayout rootLayout;
    /** The same view as {@link #imgMenu}, under the name its callers use. */
    public final PhotoDraweeView photoView;

  public FragmentSingleImageViewBinding(RelativeLayout rootView,
      PhotoDraweeView imgMenu) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
        this.rootLayout = this.rootView;
        this.photoView = this.imgMenu;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentSingleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. addView below attaches when asked, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.fragment_single_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSingleImageViewBinding bind(@NonNull View rootView) {
        // The lookup takes its type from the variable, so a view of another class under
        // pdv_image_url fails with ClassCastException instead of returning null.
        PhotoDraweeView imgMenu = ViewBindings.findChildViewById(rootView, R.id.pdv_image_url);
        if (imgMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pdv_image_url));
        }
        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new FragmentSingleImageViewBinding((RelativeLayout) rootView, imgMenu);
    }
}
