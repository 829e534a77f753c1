/*
 * Sets the player's seek bar thumb offset to 1 and shows the theme's stop icon on the play button,
 * which must be an ImageView.
 */
package com.freshchat.consumer.sdk.ui;

import android.widget.ImageView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.util.ThemeUtils;

class StopIconUpdater implements Runnable {
  final PlayerControls holder;

  public StopIconUpdater(PlayerControls holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.seekBar.setThumbOffset(1);
    ((ImageView) holder.playButton).setImageResource(ThemeUtils.resolveResourceId(holder.seekBar.getContext(), R.attr.freshchatStopIcon));
  }
}
