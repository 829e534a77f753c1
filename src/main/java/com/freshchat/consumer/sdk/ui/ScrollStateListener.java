/*
 * Hides the bottom sheet's divider while the list is at its top and shows it otherwise, checking
 * each time the scroll state changes. It assumes a LinearLayoutManager.
 */
package com.freshchat.consumer.sdk.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.helper.ViewUtils2;

class ScrollStateListener extends RecyclerView.OnScrollListener {
  final ChatBottomSheet owner;

  public ScrollStateListener(ChatBottomSheet chatBottomSheet) {
    super();
    owner = chatBottomSheet;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // With no layout manager or adapter there are no positions to read, so the divider is left as
    // it is.
    if (recyclerView.getLayoutManager() == null || recyclerView.getAdapter() == null) {
      return;
    }
    final int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
        .findFirstVisibleItemPosition();
    final int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
        .findLastVisibleItemPosition();

    boolean isTopOfList;
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      // While dragging, the list counts as at the top only if every item is visible. For example,
      // with 5 items, a first position of 0 and a last of 4 means nothing can scroll, so the
      // divider is hidden.
      isTopOfList = firstVisibleItemPosition == 0 && lastVisibleItemPosition == (recyclerView.getAdapter().getItemCount() - 1);
    } else {
      // A position of -1 means no item is visible, which is treated the same as being at the top.
      isTopOfList = firstVisibleItemPosition == 0 || firstVisibleItemPosition == -1;
    }
    if (isTopOfList) {
      ViewUtils2.makeInvisible(ChatBottomSheet.getDividerView(owner));
    } else {
      ViewUtils2.show(ChatBottomSheet.getDividerView(owner));
    }
  }
}
