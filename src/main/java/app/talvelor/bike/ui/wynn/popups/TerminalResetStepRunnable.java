/*
 * Runs one delayed step of the terminal reset popup; TerminalResetUpdatePopup posts these to
 * advance its progress or to close it. Steps 0 and 1 only update the progress bar and subtitle.
 * Step 2 reports failure and then dismisses, and step 3 dismisses with no callback. The isAdded
 * checks in steps 1 to 3 skip work once the popup has left its activity.
 */
package app.talvelor.bike.ui.wynn.popups;

import android.view.animation.AnimationUtils;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.TerminalResetUpdatePopupBinding;

public final class TerminalResetStepRunnable implements Runnable {
  public final int step;
  public final TerminalResetUpdatePopup popup;

  public TerminalResetStepRunnable(TerminalResetUpdatePopup popup, int step) {
    this.step = step;
    this.popup = popup;
  }

  @Override
  public void run() {
    TerminalResetUpdatePopup terminalResetUpdatePopup = popup;
    switch (step) {
      case 0:
        // Step 0 does not check isAdded, so it can fire after the popup is dismissed.
        terminalResetUpdatePopup.binding.progressBar.setProgress(25);
        break;
      case 1:
        if (!terminalResetUpdatePopup.isAdded()) {
          return;
        }
        terminalResetUpdatePopup.binding.progressBar.setProgress(50);
        terminalResetUpdatePopup.binding.tvSubTitle.setText(
                terminalResetUpdatePopup.getString(R.string.few_seconds_do_not_restart_the_app));
        terminalResetUpdatePopup.binding.tvSubTitle.startAnimation(
                AnimationUtils.loadAnimation(terminalResetUpdatePopup.requireContext(),
                        R.anim.fade_in));
        break;
      case 2: {
        if (!terminalResetUpdatePopup.isAdded()) {
          return;
        }
        // The callback runs before dismiss, while the popup is still added.
        terminalResetUpdatePopup.callback.onFailure();
        terminalResetUpdatePopup.dismiss();
        break;
      }
      case 3: {
        if (!terminalResetUpdatePopup.isAdded()) {
          return;
        }
        terminalResetUpdatePopup.dismiss();
        break;
      }
      // Step 4 and any other unlisted value report through callback.onSuccess().
      default:
        // Reached through the popup's fallback runnable, which is built with step 4, when no newer
        // reset state arrives within 16 seconds.
        terminalResetUpdatePopup.callback.onSuccess();
        terminalResetUpdatePopup.dismiss();
        break;
    }
  }
}
