/*
 * Click listener for the Next button, installed by the view binding; it suppresses rapid repeat
 * clicks and passes each accepted click to nextClicked.
 */
package app.talvelor.bike.prive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivePickAddressFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public final PrivePickAddressFragment val$target;

  public PrivePickAddressFragment_ViewBinding$1(PrivePickAddressFragment target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    val$target.nextClicked();
  }
}
