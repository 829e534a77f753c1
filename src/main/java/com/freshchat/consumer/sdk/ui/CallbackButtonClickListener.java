package com.freshchat.consumer.sdk.ui;

import android.view.View;

/** The callback button of a carousel card: the card's fragment goes to the carousel listener. */
class CallbackButtonClickListener implements View.OnClickListener {
    final CarouselCardView owner;

    public CallbackButtonClickListener(CarouselCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CarouselCardView.CarouselCardListener listener = CarouselCardView.getCarouselListener();
        if (listener != null) {
            listener.onCardAction(CarouselCardView.getCardData(owner).getCardFragment());
        }
    }
}
