/*
 * Looks up a required AppCompatTextView in the given source view at construction, described as the
 * holder's data field.
 */
package app.talvelor.bike.lease.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YMaxIntroAdapter$YMaxIntroViewHolder_ViewBinding implements Unbinder {

  public YMaxIntroAdapter$YMaxIntroViewHolder_ViewBinding(YMaxIntroAdapter$YMaxIntroViewHolder target,
      View source) {
    // Fails with an exception naming "field 'tvData'" if tv_data is absent or is not an
    // AppCompatTextView.
    AppCompatTextView view = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", AppCompatTextView.class);
    throw null;
  }

  /**
   * Holds no fields, so every call throws IllegalStateException.
   */
  @Override
  public final void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
