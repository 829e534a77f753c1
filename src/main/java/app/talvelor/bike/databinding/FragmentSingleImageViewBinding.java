package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Binding with a RelativeLayout root and one PhotoDraweeView image.
 */
public final class FragmentSingleImageViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final PhotoDraweeView imgMenu;

  /**
   * The image view comes from the PhotoDraweeView library, so the caller passes that type, not an
   * ImageView.
   */
  public FragmentSingleImageViewBinding(RelativeLayout rootView,
      PhotoDraweeView imgMenu) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
