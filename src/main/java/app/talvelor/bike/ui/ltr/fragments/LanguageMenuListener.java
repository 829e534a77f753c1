package app.talvelor.bike.ui.ltr.fragments;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import app.talvelor.bike.R;

/**
 * Serves both as the language popup handler and as an activity-result callback for the same
 * fragment.
 */
public final class LanguageMenuListener implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener {
    public final BatterySwapProcessFragment fragment;

    public LanguageMenuListener(final BatterySwapProcessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final Object result) {
        // The scan screen's result goes to the fragment's QR handler (as in startForResult).
        if (fragment.qrCodeHandler != null) {
            fragment.qrCodeHandler.onScanResult((ActivityResult) result);
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // Handle language selection
        switch (item.getItemId()) {
            // For each language the order is: persist the choice (SWAP_LANGUAGE, read when the screen
            // opens), record it on the fragment, then let the fragment refresh.
            case R.id.lang_en:
                fragment.getLocalStorage().regPrefs.edit().putString("SWAP_LANGUAGE", "en").apply();
                fragment.setLanguage("en");
                fragment.onLanguageChanged();
                return true;
            case R.id.lang_kn:
                fragment.getLocalStorage().regPrefs.edit().putString("SWAP_LANGUAGE", "kn").apply();
                fragment.setLanguage("kn");
                fragment.onLanguageChanged();
                return true;
            case R.id.lang_hi:
                fragment.getLocalStorage().regPrefs.edit().putString("SWAP_LANGUAGE", "hi").apply();
                fragment.setLanguage("hi");
                fragment.onLanguageChanged();
                return true;
            // Unknown items return false so the menu's default handling still runs.
            default:
                return false;
        }
    }


}
