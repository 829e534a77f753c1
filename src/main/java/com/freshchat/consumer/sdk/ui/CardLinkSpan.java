/*
 * A span whose tap sends an ACTION_VIEW intent for its stored URI through the owning card view's
 * context.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a card's description: opens the link's address. */
class CardLinkSpan extends ClickableSpan {
    final CarouselCardView owner;
    final Uri uri;

    public CardLinkSpan(CarouselCardView owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void onClick(View widget) {
        // The new-task flag lets a context that is not an activity start the activity.
        owner.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
