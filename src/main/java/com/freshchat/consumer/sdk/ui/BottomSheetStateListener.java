/*
 * Reacts to bottom sheet movement for a ChatBottomSheet, reaching it through the show listener
 * that created this callback. It hides the soft keyboard while the sheet moves and dismisses the
 * owner once the sheet is hidden.
 */
package com.freshchat.consumer.sdk.ui;

import android.view.View;

import com.freshchat.consumer.sdk.helper.ViewUtils2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
  final BottomSheetShowListener parent;

  public BottomSheetStateListener(BottomSheetShowListener parent) {
    this.parent = parent;
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    switch (newState) {
      case BottomSheetBehavior.STATE_DRAGGING:
        ViewUtils2.hideKeyboard(parent.owner.getContext(), bottomSheet);
        break;
      // Hidden is only reachable by swiping down, because the collapsed state is skipped, so a
      // swipe closes the whole sheet.
      case BottomSheetBehavior.STATE_HIDDEN:
        parent.owner.dismiss();
        break;
    }
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
    // This runs on every slide step, so the keyboard is dismissed as soon as the sheet starts
    // moving, not only when it settles.
    ViewUtils2.hideKeyboard(parent.owner.getContext(), bottomSheet);
  }
}
