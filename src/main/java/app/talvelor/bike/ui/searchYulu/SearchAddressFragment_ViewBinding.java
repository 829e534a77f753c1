/*
 * Binds the fragment's results list, search field and progress bar by id, and attaches the back
 * icon's click handler. The back view is kept so unbind can detach that handler. Construction and
 * unbind form a pair: after unbind the fragment's view fields are null and the back icon holds no
 * listener that refers to the fragment.
 */
package app.talvelor.bike.ui.searchYulu;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.AppCompatCustomEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchAddressFragment_ViewBinding implements Unbinder {
  public SearchAddressFragment target;

  public View backView;

  public SearchAddressFragment_ViewBinding(final SearchAddressFragment target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearchResult'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatCustomEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    View view;
    // The description string names the method this view serves, so a missing id is reported in
    // terms of onBackPress.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackPress'");
    backView = view;
    view.setOnClickListener(new SearchAddressFragment_ViewBinding$1(target));
  }

  @Override
  public final void unbind() {
    SearchAddressFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.etSearch = null;
    target.progressBar = null;

    // Clearing the listener drops the back icon's reference to the fragment through the click
    // handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
