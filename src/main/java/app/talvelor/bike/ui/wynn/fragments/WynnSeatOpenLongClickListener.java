/*
 * Handles a long-press on the seat-open button. It tracks an event, hides the seat CTA view,
 * records SEAT_OPEN as the BLE helper's last action, sends the seat-open command when a BLE sync
 * object exists, notifies a state change and vibrates.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.view.View;

import app.talvelor.bike.databinding.FragmentWynnHomePageBinding;
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper;
import app.talvelor.bike.yuluSyncBle.YuluSyncBle;
import app.talvelor.bike.yuluSyncBle.commands.Command;

/**
 * Opens the seat over BLE when the seat-open button is long-pressed.
 */
public final class WynnSeatOpenLongClickListener implements View.OnLongClickListener {
    public final WynnHomePageFragment fragment;

    public WynnSeatOpenLongClickListener(WynnHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View it) {
        {
            WynnHomePageFragment fragment = this.fragment;
            fragment.trackWynnEvent("WYNN-HS_OPEN-SEAT_CTA-BTN");
            FragmentWynnHomePageBinding binding = fragment.binding;
            View view = null;
            if (binding != null) {
                view = binding.seatOpenCtaView;
            }

            if (view != null) {
                view.setVisibility(View.GONE);
            }

            WynnBLEHelper bleHelper = fragment.bleHelper;
            if (bleHelper != null) {
                bleHelper.lastAction = "SEAT_OPEN";
            }


            // With no helper or no sync object, the command is not sent, but the state
            // notification and the vibration still happen.
            if (bleHelper != null) {
                if (bleHelper.yuluSyncBle != null) {
                    YuluSyncBle yuluSyncBle = bleHelper.yuluSyncBle;
                    yuluSyncBle.handleCommand(Command.SEAT_OPEN);
                }
            }

            WynnBLEHelper helper = fragment.bleHelper;
            if (helper != null) {
                helper.notifyStateChanged();
            }

            // getValue on the Kotlin Lazy creates the haptic manager on first use.
            fragment.hapticFeedbackManagerLazy.getValue().vibrate(1000L);
        }
        // Returning true consumes the long-press, so Android does not also deliver a normal click.
        return true;
    }
}
