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
        BatterySwapProcessFragment$startForResult$2.handleResult(fragment, (ActivityResult) result);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // Handle language selection
        switch (item.getItemId()) {
            // For each language the order is: persist the choice, record it on the fragment, apply
            // the locale, then let the fragment refresh.
            case R.id.lang_en:
                fragment.getLocalStorage().setLanguage("en");
                fragment.selectedLanguage = "en";
                fragment.getLocaleHelper().applyLanguage("en");
                fragment.onLanguageChanged();
                return true;
            case R.id.lang_kn:
                fragment.getLocalStorage().setLanguage("kn");
                fragment.selectedLanguage = "kn";
                fragment.getLocaleHelper().applyLanguage("kn");
                fragment.onLanguageChanged();
                return true;
            case R.id.lang_hi:
                fragment.getLocalStorage().setLanguage("hi");
                fragment.selectedLanguage = "hi";
                fragment.getLocaleHelper().applyLanguage("hi");
                fragment.onLanguageChanged();
                return true;
            // Unknown items return false so the menu's default handling still runs.
            default:
                return false;
        }
    }


}
