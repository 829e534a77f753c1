/*
 * Bottom-sheet callback attached to the address sheet; its slide and state-change hooks are empty,
 * so moving the sheet triggers nothing.
 */
package app.talvelor.bike.prive;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class PrivePickAddressFragment$1 extends BottomSheetBehavior.BottomSheetCallback {
  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
  }
}
