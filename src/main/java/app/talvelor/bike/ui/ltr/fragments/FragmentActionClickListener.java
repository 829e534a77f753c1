/*
 * One click handler shared by three fragments, which picks its action from the integer type fixed
 * at construction. Type 0, and any value other than 0 or 1, opens a language popup anchored on the
 * clicked view and wired to that fragment's own menu listener. Type 1 logs an event, flags the
 * empty zone closed and dismisses its bottom sheet. The fragment passed in must be the class its
 * type expects, because each branch casts it without a check.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public FragmentActionClickListener(final Fragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // A mismatched type and fragment pair fails here with ClassCastException, not when the
        // listener is built.
        switch (type) {
            case 0: {
                BatterySwapProcessFragment batterySwapProcessFragment = (BatterySwapProcessFragment) fragment;
                Context context = batterySwapProcessFragment.requireContext();
                PopupMenu menu = new PopupMenu(context, view);
                // The menu is inflated into the popup's own Menu before the listener is set, so
                // clicks on language_menu items reach LanguageMenuListener.
                new SupportMenuInflater(context).inflate(R.menu.language_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(new LanguageMenuListener(batterySwapProcessFragment));
                // Shows the popup; it cannot be shown without an anchor view.
                menu.show();
                return;
            }
            case 1: {
                EmptyZoneFragment emptyZoneFragment = (EmptyZoneFragment) fragment;
                // Order: log the close event, flag the zone closed on the journey view model, then
                // dismiss the sheet. postValue hands the value to observers later on the main
                // thread, so they may see it after the sheet is gone.
                emptyZoneFragment.activityCallback.onEventTriggered("RTL-HS_EMPTY-ZONE-CLOSE_CTA-BTN", null);
                emptyZoneFragment.journeyViewModel().getEmptyZoneClosed().postValue(Boolean.TRUE);
                emptyZoneFragment.bottomSheetCallback.onSheetDismissed();
                return;
            }
            // Every type other than 0 and 1 lands here, so type 2 or any unexpected value is
            // handled as the self-swap case.
            default: {
                SelfBatterySwapFragment selfBatterySwapFragment = (SelfBatterySwapFragment) fragment;
                Context context = selfBatterySwapFragment.requireContext();
                PopupMenu menu = new PopupMenu(context, view);
                new SupportMenuInflater(context).inflate(R.menu.language_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(new SelfSwapLanguageMenuListener(selfBatterySwapFragment));
                // Shows the popup; it cannot be shown without an anchor view.
                menu.show();
                return;
            }
        }
    }
}
