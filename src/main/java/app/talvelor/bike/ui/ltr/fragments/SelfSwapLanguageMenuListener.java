package app.talvelor.bike.ui.ltr.fragments;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.talvelor.bike.R;

/**
 * Language menu of the self battery swap screen: the choice is kept under SWAP_LANGUAGE and the
 * screen's texts are shown again in it.
 */
public final class SelfSwapLanguageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SelfBatterySwapFragment fragment;

    public SelfSwapLanguageMenuListener(SelfBatterySwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String language;
        int id = item.getItemId();
        if (id == R.id.lang_en) {
            language = "en";
        } else if (id == R.id.lang_kn) {
            language = "kn";
        } else if (id == R.id.lang_hi) {
            language = "hi";
        } else {
            // Unknown items return false so the menu's default handling still runs.
            return false;
        }
        fragment.getLocalStorage().regPrefs.edit().putString("SWAP_LANGUAGE", language).apply();
        fragment.setLanguage(language);
        fragment.updateTexts();
        return true;
    }
}
