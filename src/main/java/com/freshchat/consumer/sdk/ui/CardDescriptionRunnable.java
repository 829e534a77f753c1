package com.freshchat.consumer.sdk.ui;

import android.text.TextUtils;

import com.freshchat.consumer.sdk.helper.ViewUtils2;

/**
 * Caps the description at the number of whole lines its laid-out height can hold, then ellipsizes
 * the end.
 */
class CardDescriptionRunnable implements Runnable {
  final CarouselCardView owner;

  public CardDescriptionRunnable(CarouselCardView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Total max Height of the textView is some integer times the lineHeight,
    // so we will set the maxLines to floor(textViewHeight/lineHeight)
    CarouselCardView.getDescriptionView(owner)
        .setMaxLines(CarouselCardView.getDescriptionView(owner).getHeight() / CarouselCardView
            .getDescriptionView(owner).getLineHeight());
    CarouselCardView.getDescriptionView(owner).setEllipsize(TextUtils.TruncateAt.END);
    ViewUtils2.adjustTextView(owner.getContext(), CarouselCardView.getDescriptionView(owner));
  }
}
