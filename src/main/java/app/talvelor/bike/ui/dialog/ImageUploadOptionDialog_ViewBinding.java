/*
 * Attaches an ImageUploadOptionDialog to its three option text views: each is found in source,
 * stored in the dialog's field and given a click listener that calls the dialog's handler for that
 * option. The views are also kept here so unbind can remove the listeners and null both sets of
 * references.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageUploadOptionDialog_ViewBinding implements Unbinder {
  public ImageUploadOptionDialog target;

  public View takePictureView;

  public View choosePhotoView;

  public View cancelView;

  @UiThread
  public ImageUploadOptionDialog_ViewBinding(final ImageUploadOptionDialog target, View source) {
    this.target = target;

    // A required lookup: a layout lacking this id throws with the quoted text naming the field and
    // handler, rather than returning null.
    View view = Utils.findRequiredView(source, R.id.tvTakeAPicture, "field 'tvTakeAPicture' and method 'onCameraOptionClick'");
    target.tvTakeAPicture = Utils.castView(view, R.id.tvTakeAPicture, "field 'tvTakeAPicture'", AppCompatTextView.class);
    takePictureView = view;
    // A click arriving before the previous one is handled is dropped, so one double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCameraOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoosePhoto, "field 'tvChoosePhoto' and method 'onGalleryOptionClick'");
    target.tvChoosePhoto = Utils.castView(view, R.id.tvChoosePhoto, "field 'tvChoosePhoto'", AppCompatTextView.class);
    choosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onGalleryOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public final void unbind() {
    ImageUploadOptionDialog target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakeAPicture = null;
    target.tvChoosePhoto = null;
    target.tvCancel = null;

    takePictureView.setOnClickListener(null);
    takePictureView = null;
    choosePhotoView.setOnClickListener(null);
    choosePhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
