/*
 * Updates the search UI on each edit and debounces the search. The clear button shows only for
 * non-empty text, and an empty query brings back the empty-query view. The search runnable is
 * given this watcher and runs on the main thread.
 */
package com.freshchat.consumer.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.freshchat.consumer.sdk.helper.ViewUtils2;
import com.freshchat.consumer.sdk.util.StringUtils;

class SearchTextWatcher implements TextWatcher {
  final ChatBottomSheet owner;
  final Handler handler;
  final Runnable searchRunnable;
  /**
   * The latest text, which the search runnable can read through this watcher.
   */
  String lastText;

  public SearchTextWatcher(ChatBottomSheet chatBottomSheet) {
    owner = chatBottomSheet;
    handler = new Handler(Looper.getMainLooper());
    searchRunnable = new SearchRunnable(this);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    lastText = s.toString();
    if (StringUtils.isEmpty(lastText)) {
      ViewUtils2.hide(ChatBottomSheet.getClearButton(owner));
      if (!ViewUtils2.isVisible(ChatBottomSheet.getEmptyQueryView(owner))) {
        ViewUtils2.show(ChatBottomSheet.getEmptyQueryView(owner));
      }
    } else {
      if (!ViewUtils2.isVisible(ChatBottomSheet.getClearButton(owner))) {
        ViewUtils2.show(ChatBottomSheet.getClearButton(owner));
      }
    }
    // Debounce the search while the user is typing.
    handler.removeCallbacks(searchRunnable);
    handler.postDelayed(searchRunnable, 200);
  }
}
