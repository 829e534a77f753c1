package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the QR sharing popup. It holds the root and the image view that shows the code.
 */
public final class FragmentWynnQRSharingPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qrImage;

  /**
   * Stores the two views as given, with no lookup or check.
   */
  public FragmentWynnQRSharingPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrImage) {
    this.rootView = rootView;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
