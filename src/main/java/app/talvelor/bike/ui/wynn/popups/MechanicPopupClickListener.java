/*
 * Click listener for the mechanic key sharing popup: action 0 runs the popup's onAllowClick and
 * any other value runs onDenyClick, both read from the popup when the click happens.
 */
package app.talvelor.bike.ui.wynn.popups;

import android.view.View;

public final class MechanicPopupClickListener implements View.OnClickListener {
    public final int action;
    public final KeySharingWithMechanicPopup popup;

    public MechanicPopupClickListener(
            KeySharingWithMechanicPopup popup,
            int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.popup.onAllowClick.invoke();
                break;
            default:
                this.popup.onDenyClick.invoke();
        }
    }
}
