/*
 * Connects BankChooserDialogFragment's view fields and handlers to an inflated layout. The
 * constructor looks up each id, stores the view in the fragment, and attaches click and text
 * listeners that call back into it. unbind undoes this by nulling the fragment's fields and
 * detaching every listener. It may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package app.talvelor.bike.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankChooserDialogFragment_ViewBinding implements Unbinder {
  public BankChooserDialogFragment target;

  public View searchView;

  public TextWatcher searchTextWatcher;

  public View backView;

  @UiThread
  public BankChooserDialogFragment_ViewBinding(final BankChooserDialogFragment target, View view) {
    this.target = target;

    target.rvBankList = Utils.findRequiredViewAsType(view, R.id.rv_bank_list, "field 'rvBankList'", RecyclerView.class);
    // One lookup serves the field and both handlers, and the description lists all three so that a
    // missing et_search id produces an error naming each of them.
    View searchView = Utils.findRequiredView(view, R.id.et_search, "field 'etSearch', method 'eventOnSearch', and method 'onTextChanged'");
    target.etSearch = Utils.castView(searchView, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    this.searchView = searchView;
    // The debouncing listener drops further clicks that arrive in quick succession, so
    // eventOnSearch runs once per burst of taps.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventOnSearch();
      }
    });
    // Kept in a field so unbind can remove this exact watcher instance; only onTextChanged
    // forwards, passing just the text, while the other two callbacks do nothing.
    this.searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) searchView).addTextChangedListener(searchTextWatcher);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    backView = Utils.findRequiredView(view, R.id.iv_back, "method 'backClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankChooserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankList = null;
    target.etSearch = null;
    target.tvTitle = null;

    // Listeners are detached so the views stop calling into the fragment once its fields have been
    // cleared.
    searchView.setOnClickListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
