/*
 * Click listener for the iv_support view, installed by the view binding; it suppresses rapid
 * repeat clicks and passes each accepted click to onSearchClick.
 */
package app.talvelor.bike.prive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivePickAddressFragment_ViewBinding$3 extends DebouncingOnClickListener {
  public final PrivePickAddressFragment val$target;

  public PrivePickAddressFragment_ViewBinding$3(PrivePickAddressFragment target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    val$target.onSearchClick();
  }
}
