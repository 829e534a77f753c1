/*
 * Empties the owner's search field by clearing its editable text in place.
 */
package com.freshchat.consumer.sdk.ui;

import android.view.View;

class ClearTextListener implements View.OnClickListener {
  final ChatBottomSheet owner;

  public ClearTextListener(ChatBottomSheet chatBottomSheet) {
    owner = chatBottomSheet;
  }

  @Override
  public void onClick(View v) {
    ChatBottomSheet.getSearchEditText(owner).getText().clear();
  }
}
