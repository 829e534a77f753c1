package app.talvelor.bike.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding a ConstraintLayout root and one button. No inflate method is present, so callers
 * must supply already-found views.
 */
public final class FragmentDemoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton demoButton;

  public FragmentDemoBinding(ConstraintLayout rootView,
      AppCompatButton demoButton) {
    this.rootView = rootView;
    this.demoButton = demoButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
