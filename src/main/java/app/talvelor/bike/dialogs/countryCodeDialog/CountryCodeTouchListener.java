package app.talvelor.bike.dialogs.countryCodeDialog;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.talvelor.bike.YuluConsumerApplication;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Touch handling for the country dialog. Mode 0 is for the scrolling list; other modes are for the
 * search field.
 */
public final class CountryCodeTouchListener implements View.OnTouchListener {
    public final CountryCodeDialog dialog;
    public final int mode;

    public CountryCodeTouchListener(CountryCodeDialog countryCodeDialog, int mode) {
        this.mode = mode;
        this.dialog = countryCodeDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        CountryCodeDialog countryCodeDialog = this.dialog;
        switch (mode) {
            case 0:
                // Hide the keyboard and keep the parent from stealing the touch while it is down.
                InputMethodManager inputMethodManager = countryCodeDialog.getInputMethodManager();
                // The keyboard is hidden on every touch event while it accepts text, not only on
                // the first press.
                if (inputMethodManager.isAcceptingText()) {
                    countryCodeDialog.getInputMethodManager().hideSoftInputFromWindow(countryCodeDialog.getBinding().etSearchTxt.getApplicationWindowToken(), 0);
                }
                int action = motionEvent.getAction();
                // Parent interception is blocked from down to up so the list, not the sheet,
                // scrolls, and is released on up.
                if (action == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (action == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The event is passed to the view by hand because returning true stops normal
                // dispatch.
                view.onTouchEvent(motionEvent);
                return true;
            default:
                BottomSheetBehavior bottomSheetBehavior = countryCodeDialog.getBottomSheetBehavior();
                // Touching the search field expands the sheet and logs the entry event.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                YuluConsumerApplication yuluConsumerApplication = YuluConsumerApplication.getInstance();
                // getInstance may return null, in which case the event is simply not logged.
                if (yuluConsumerApplication != null) {
                    yuluConsumerApplication.logEvent("ONBD-CD_ENTER-COUNTRY_FORM");
                }
                // Returns false so the field still gets focus and the cursor.
                return false;
        }
    }
}
