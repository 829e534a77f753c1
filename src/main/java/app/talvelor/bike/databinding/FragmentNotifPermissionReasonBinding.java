package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root and an enable button.
 */
public final class FragmentNotifPermissionReasonBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton enableButton;

  // The second button is accepted but not kept.
  public FragmentNotifPermissionReasonBinding(RelativeLayout rootView,
      AppCompatButton enableButton, AppCompatButton secondButton) {
    this.rootView = rootView;
    this.enableButton = enableButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
