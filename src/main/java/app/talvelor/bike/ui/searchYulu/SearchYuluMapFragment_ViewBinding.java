/*
 * Butter Knife-style binding that looks up a SearchYuluMapFragment's views by resource ID and
 * wires three debounced click handlers to its search, recenter and back methods. unbind() undoes
 * this by clearing the fragment's view fields and detaching the listeners, and it may run only
 * once per binding.
 */
package app.talvelor.bike.ui.searchYulu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchYuluMapFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and so marks the binding as cleared.
   */
  public SearchYuluMapFragment fragment;

  public View searchView;

  public View relocateView;

  public View backView;

  /**
   * The findRequired calls throw if an ID is absent from source or the view has the wrong type;
   * the quoted strings only name the field or method in that error.
   */
  public SearchYuluMapFragment_ViewBinding(final SearchYuluMapFragment target, View source) {
    this.fragment = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'ivSearch'", AppCompatImageView.class);
    target.fl_map = Utils.findRequiredViewAsType(source, R.id.fl_map, "field 'fl_map'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onSearchClick'");
    searchView = view;
    // A debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRelocate, "method 'recenterMapToCurrentLocation'");
    relocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.recenterMapToCurrentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backPress'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.backPress();
      }
    });
  }

  @Override
  public final void unbind() {
    SearchYuluMapFragment target = fragment;
    // A second unbind fails here because the first one already set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.tvTitle = null;
    target.ivSearch = null;
    target.fl_map = null;

    // Removing the listeners drops the views' references to the anonymous classes, each of which
    // holds target.
    searchView.setOnClickListener(null);
    searchView = null;
    relocateView.setOnClickListener(null);
    relocateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
