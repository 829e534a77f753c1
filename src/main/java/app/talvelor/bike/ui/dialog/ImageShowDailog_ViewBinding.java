/*
 * Binds an ImageShowDailog to its image and progress views and sends clicks on the close view to
 * its close method, keeping that view so unbind can clear its listener.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageShowDailog_ViewBinding implements Unbinder {
  public ImageShowDailog target;

  public View closeView;

  @UiThread
  public ImageShowDailog_ViewBinding(final ImageShowDailog target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.imageProgress, "field 'imageProgress'", ProgressBar.class);
    // The close view has no matching field on the dialog, so only closeView holds it.
    View view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public final void unbind() {
    ImageShowDailog target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.imageProgress = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
