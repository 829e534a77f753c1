/*
 * Click listener for the relocate button, installed by the view binding; it suppresses rapid
 * repeat clicks and passes each accepted click to centerMap.
 */
package app.talvelor.bike.prive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivePickAddressFragment_ViewBinding$2 extends DebouncingOnClickListener {
  public final PrivePickAddressFragment val$target;

  public PrivePickAddressFragment_ViewBinding$2(PrivePickAddressFragment target) {
    this.val$target = target;
  }

  @Override
  public void doClick(View view) {
    val$target.centerMap();
  }
}
