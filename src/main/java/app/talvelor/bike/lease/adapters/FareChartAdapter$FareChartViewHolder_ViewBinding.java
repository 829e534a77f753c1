/*
 * Looks up a required AppCompatTextView in the given source view at construction, described as the
 * holder's title field.
 */
package app.talvelor.bike.lease.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FareChartAdapter$FareChartViewHolder_ViewBinding implements Unbinder {

  public FareChartAdapter$FareChartViewHolder_ViewBinding(FareChartAdapter$FareChartViewHolder target, View source) {
    // Fails with an exception naming "field 'tvTitle'" if tvTitle is absent or is not an
    // AppCompatTextView.
    AppCompatTextView view = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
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
