/*
 * Click listener shared by the item validation popup's buttons: step 0 runs the accept action and
 * every other value runs the deny action, each fetched from the popup at click time.
 */
package app.talvelor.bike.ui.wynn.popups;

import android.view.View;

public final class ItemValidationClickListener implements View.OnClickListener {
  public final int step;
  public final WynnItemValidationPopup popup;
  public ItemValidationClickListener(WynnItemValidationPopup popup, int step) {
    this.step = step;
    this.popup = popup;
  }

  @Override
  public final void onClick(View v) {
    int step = this.step;
    WynnItemValidationPopup popup = this.popup;
    switch (step) {
      case 0:
        popup.getOnAcceptClickLambda().invoke();
        break;
      default:
        popup.getOnDenyClickLambda().invoke();
        break;
    }
  }
}
