package com.freshchat.consumer.sdk.ui;

import android.view.View;

/** A tap on a multi-select card toggles its check box (whose listener records the choice). */
class MultiSelectCardClickListener implements View.OnClickListener {
    final CarouselCardView owner;

    public MultiSelectCardClickListener(CarouselCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CarouselCardView.getCheckBox(owner).toggle();
    }
}
