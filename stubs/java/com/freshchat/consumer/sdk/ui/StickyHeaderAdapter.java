// Stand-in for the Freshchat SDK's StickyHeaderAdapter (the SDK is not served on Maven Central):
// the interface that StickyHeaderDecoration calls on the adapter whose headers it draws.
package com.freshchat.consumer.sdk.ui;

import android.view.View;

public interface StickyHeaderAdapter {
    int getHeaderPositionForItem(int itemPosition);

    int getHeaderLayout(int headerPosition);

    void bindHeaderData(View header, int headerPosition);

    boolean isHeader(int itemPosition);
}
