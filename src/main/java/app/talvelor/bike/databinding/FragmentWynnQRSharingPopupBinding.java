/*
 * Binds the fragment_wynn_q_r_sharing_popup layout, a ConstraintLayout root with two
 * AppCompatImageView children, one showing a QR image and one the copy icon. Inflation feeds the
 * root into bind, which looks up qr_image and then iv_copy and throws a NullPointerException
 * naming the first id that is absent. The binding keeps only these two views and the root.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWynnQRSharingPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qrImage;

  /** The copy icon: a tap copies the shared code. */
  @NonNull
  public final AppCompatImageView ivCopy;

  /**
   * Stores the views as given, with no lookup or check.
   */
  public FragmentWynnQRSharingPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrImage, @NonNull AppCompatImageView ivCopy) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.ivCopy = ivCopy;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentWynnQRSharingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWynnQRSharingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the result is the layout's root; attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_wynn_q_r_sharing_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWynnQRSharingPopupBinding bind(@NonNull View rootView) {
        // Searched among the root's descendants only; the root's own id is never matched.
        AppCompatImageView qrImage = ViewBindings.findChildViewById(rootView, R.id.qr_image);
        if (qrImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.qr_image));
        }
        // Checked after qr_image, so a layout missing both views reports qr_image.
        AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, R.id.iv_copy);
        if (ivCopy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_copy));
        }
        // A root that is not a ConstraintLayout fails this cast with ClassCastException.
        return new FragmentWynnQRSharingPopupBinding((ConstraintLayout) rootView, qrImage, ivCopy);
    }
}
