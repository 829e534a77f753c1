/*
 * Looks up a required AppCompatImageView in the given source view at construction, described as
 * the holder's icon field.
 */
package app.talvelor.bike.lease.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreOptionsGridAdapter$MoreOptionsViewHolder_ViewBinding implements Unbinder {

  public MoreOptionsGridAdapter$MoreOptionsViewHolder_ViewBinding(
      MoreOptionsGridAdapter$MoreOptionsViewHolder target, View source) {
    // The id looked up is ic_icon while the description names ivIcon; a missing or wrongly typed
    // view fails with that description.
    AppCompatImageView view = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ivIcon'", AppCompatImageView.class);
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
