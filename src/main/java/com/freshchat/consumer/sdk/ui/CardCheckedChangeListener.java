package com.freshchat.consumer.sdk.ui;

import android.widget.CompoundButton;

import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

/**
 * The check box of a multi-select card: the card's fragment takes the new state, the card shows
 * it, and the multi-select listener gets the carousel with the card's position.
 */
class CardCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CarouselCardView owner;
    final List<MessageFragment> carouselList;
    final int position;

    public CardCheckedChangeListener(CarouselCardView owner, List<MessageFragment> carouselList, int position) {
        this.owner = owner;
        this.carouselList = carouselList;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CarouselCardDefaultFragment fragment = CarouselCardView.getCardData(owner).getCardFragment();
        if (fragment != null) {
            fragment.setSelected(isChecked);
        }
        CarouselCardView.setSelectedStateFor(owner, CarouselCardView.getCheckBox(owner),
                CarouselCardView.getMultiSelectCallbackBackground(owner), isChecked);
        CarouselCardView.MultiSelectListener listener = CarouselCardView.getMultiSelectListener();
        if (listener != null) {
            listener.onCardsSelected(carouselList, position);
        }
    }
}
