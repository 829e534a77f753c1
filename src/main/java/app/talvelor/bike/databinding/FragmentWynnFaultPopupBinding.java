package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the fault popup. It exposes only the root layout and the report button.
 */
public final class FragmentWynnFaultPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton reportButton;

  /**
   * Fields are final, so a binding keeps the same views for its whole life.
   */
  public FragmentWynnFaultPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton reportButton) {
    this.rootView = rootView;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
