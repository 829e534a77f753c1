/*
 * Hides the soft keyboard when the search field reports an editor action of none, next, done or
 * previous.
 */
package com.freshchat.consumer.sdk.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.freshchat.consumer.sdk.helper.ViewUtils2;

class KeyboardDoneListener implements TextView.OnEditorActionListener {
  final ChatBottomSheet owner;

  public KeyboardDoneListener(ChatBottomSheet chatBottomSheet) {
    owner = chatBottomSheet;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
      ViewUtils2.hideKeyboard(owner.getContext().getApplicationContext(), owner.getView());
      // Returning true consumes these actions so the field does not also move focus or take its
      // default action.
      return true;
    }
    return false;
  }
}
