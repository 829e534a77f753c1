/*
 * Attaches behaviour to the Material bottom sheet when its dialog is shown, and links it to the
 * owning ChatBottomSheet, which stores the sheet frame for other code to read back. The dialog
 * must already hold the `design_bottom_sheet` frame, or nothing is configured.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.freshchat.consumer.sdk.util.DimenUtils;

import java.util.ArrayList;

class BottomSheetShowListener implements DialogInterface.OnShowListener {
  final ChatBottomSheet owner;
  final BottomSheetDialog dialog;

  public BottomSheetShowListener(ChatBottomSheet chatBottomSheet, BottomSheetDialog dialog) {
    owner = chatBottomSheet;
    this.dialog = dialog;
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    ChatBottomSheet.setBottomSheet(owner, (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
    // The lookup returns null if the dialog has no such frame, so every setup step below is
    // skipped in that case.
    if (ChatBottomSheet.getBottomSheet(owner) != null) {
      BottomSheetBehavior extendedBehaviour = BottomSheetBehavior.from(ChatBottomSheet.getBottomSheet(owner));
      extendedBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
      // Skipping the collapsed state means a downward swipe goes from expanded straight to hidden,
      // which the state listener turns into a dismiss.
      extendedBehaviour.setSkipCollapsed(true);
      // A minimum height of the full screen height makes the expanded sheet fill the screen even
      // when its content is short.
      ChatBottomSheet.getBottomSheet(owner).setMinimumHeight(DimenUtils.getScreenHeight(owner.getContext()));
      BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetStateListener(this);
      extendedBehaviour.setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }
  }
}
