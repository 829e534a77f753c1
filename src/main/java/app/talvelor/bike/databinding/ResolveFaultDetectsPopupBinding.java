package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the resolve fault popup, with a ConstraintLayout root and one button; it has no
 * inflate or bind factory, so callers build it directly with views they found.
 */
public final class ResolveFaultDetectsPopupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFirst;

  public ResolveFaultDetectsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFirst) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
