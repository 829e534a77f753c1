/*
 * Sets the player's seek bar thumb offset and shows the theme's play icon on the play button,
 * which must be an ImageView.
 */
package com.freshchat.consumer.sdk.ui;

import android.widget.ImageView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.util.ThemeUtils;

class PlayIconUpdater implements Runnable {
  final PlayerControls holder;

  public PlayIconUpdater(PlayerControls holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.seekBar.setThumbOffset(9999);
    ((ImageView) holder.playButton).setImageResource(ThemeUtils.resolveResourceId(holder.seekBar.getContext(), R.attr.freshchatPlayIcon));
  }
}
