/*
 * Switches a carousel card between its loading background and its hero image as the image loader
 * reports progress. onStarted shows the loader and hides the image, onSuccess reverses that, and
 * onError logs the exception and shows the image with the theme's error icon.
 */
package com.freshchat.consumer.sdk.ui;

import android.view.View;

import com.freshchat.consumer.sdk.FreshchatCallback;
import com.freshchat.consumer.sdk.util.LogUtils;

class CardImageCallback implements FreshchatCallback {
  final CarouselCardView owner;
  /**
   * Resource id of the error drawable, resolved from the theme by the card before the request is
   * built.
   */
  final int errorIcon;

  public CardImageCallback(CarouselCardView owner, int errorIcon) {
    this.owner = owner;
    this.errorIcon = errorIcon;
  }

  @Override
  public void onSuccess() {
    CarouselCardView.getLoadingBackground(owner).setVisibility(View.GONE);
    CarouselCardView.getHeroImage(owner).setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(Exception e) {
    LogUtils.logException(e);
    CarouselCardView.getHeroImage(owner).setVisibility(View.VISIBLE);
    CarouselCardView.getHeroImage(owner).setImageResource(errorIcon);
  }

  @Override
  public void onStarted() {
    CarouselCardView.getLoadingBackground(owner).setVisibility(View.VISIBLE);
    CarouselCardView.getHeroImage(owner).setVisibility(View.GONE);
  }
}
