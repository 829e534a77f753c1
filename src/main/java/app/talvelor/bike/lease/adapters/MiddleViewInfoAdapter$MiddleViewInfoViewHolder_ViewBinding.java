/*
 * Looks up a required AppCompatImageView in the given source view at construction, described as
 * the info holder's thumbnail field.
 */
package app.talvelor.bike.lease.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiddleViewInfoAdapter$MiddleViewInfoViewHolder_ViewBinding implements Unbinder {

  public MiddleViewInfoAdapter$MiddleViewInfoViewHolder_ViewBinding(
      MiddleViewInfoAdapter$MiddleViewInfoViewHolder target, View source) {
    // Fails with an exception naming "field 'ivThumbnail'" if iv_thumbnail is absent or is not an
    // AppCompatImageView.
    AppCompatImageView view = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", AppCompatImageView.class);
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
