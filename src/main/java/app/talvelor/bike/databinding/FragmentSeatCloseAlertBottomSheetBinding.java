package app.talvelor.bike.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the seat close alert sheet, keeping only the message text.
 */
public final class FragmentSeatCloseAlertBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView messageText;

  /**
   * The message comes first and the root second, the reverse of the other bindings. Callers must
   * keep this order.
   */
  public FragmentSeatCloseAlertBottomSheetBinding(AppCompatTextView messageText,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
