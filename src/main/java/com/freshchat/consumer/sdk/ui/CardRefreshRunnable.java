/*
 * Runs the card's full bind for a stored position and animate flag, after setCardDataAnimated
 * posts it to the card's message queue.
 */
package com.freshchat.consumer.sdk.ui;

class CardRefreshRunnable implements Runnable {

  final CarouselCardView owner;
  final int position;
  final boolean animate;

  public CardRefreshRunnable(CarouselCardView owner, int position, boolean animate) {
    this.owner = owner;
    this.position = position;
    this.animate = animate;
  }

  @Override
  public void run() {
    CarouselCardView.bindCardFor(owner, position, animate);
  }
}
