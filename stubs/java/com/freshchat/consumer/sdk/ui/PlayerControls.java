// Stand-in for a class of the Freshchat SDK (not served on Maven Central; see Freshchat.java): only the
// members that the Freshchat pieces in the tree call.
package com.freshchat.consumer.sdk.ui;

import android.view.View;
import android.widget.SeekBar;

/** The controls of an audio message: its seek bar and its play/stop button. */
public class PlayerControls {
    public final SeekBar seekBar;
    public final View playButton;

    public PlayerControls(SeekBar seekBar, View playButton) {
        this.seekBar = seekBar;
        this.playButton = playButton;
    }
}
