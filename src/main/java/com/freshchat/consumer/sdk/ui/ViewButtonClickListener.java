/*
 * A click handler that opens its stored link through the card view's context as an ACTION_VIEW
 * intent.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The view button of a carousel card: opens the card's link. */
class ViewButtonClickListener implements View.OnClickListener {
    final CarouselCardView owner;
    final Uri viewLink;

    public ViewButtonClickListener(CarouselCardView owner, Uri viewLink) {
        this.owner = owner;
        this.viewLink = viewLink;
    }

    @Override
    public void onClick(View v) {
        // When no link was given, the tap is ignored.
        if (viewLink != null) {
            // The new-task flag is needed when the context is not an activity.
            owner.getContext().startActivity(new Intent(Intent.ACTION_VIEW, viewLink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
