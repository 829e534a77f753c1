/*
 * Click listener for the iv_back view, installed by the view binding; it suppresses rapid repeat
 * clicks and passes each accepted click to onBack.
 */
package app.talvelor.bike.prive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivePickAddressFragment_ViewBinding$4 extends DebouncingOnClickListener {
  public final PrivePickAddressFragment val$target;

  public PrivePickAddressFragment_ViewBinding$4(PrivePickAddressFragment target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    val$target.onBack();
  }
}
