package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root and one button, whose field name is used exactly as it is
 * spelled.
 */
public final class FragmentPranvayuReturnBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton bUnderstandging;

  /**
   * Both arguments are stored as given, with no null check.
   */
  public FragmentPranvayuReturnBinding(RelativeLayout rootView,
      AppCompatButton bUnderstandging) {
    this.rootView = rootView;
    this.bUnderstandging = bUnderstandging;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
