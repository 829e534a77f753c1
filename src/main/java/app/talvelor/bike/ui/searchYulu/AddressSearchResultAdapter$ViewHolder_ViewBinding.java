/*
 * Binds the two text views of an address result row into its view holder when constructed, and
 * clears them again on unbind. findRequiredViewAsType fails at once if either id is missing or is
 * not an AppCompatTextView.
 */
package app.talvelor.bike.ui.searchYulu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddressSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddressSearchResultAdapter.ViewHolder target;

  public AddressSearchResultAdapter$ViewHolder_ViewBinding(AddressSearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    AddressSearchResultAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDescription = null;
  }
}
