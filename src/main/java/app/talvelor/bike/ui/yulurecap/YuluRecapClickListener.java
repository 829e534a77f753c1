/*
 * Routes taps on the recap screen's buttons to YuluRecapActivity, one listener per button, told
 * apart by the action code given at construction. Codes 0 to 3 close the screen, open the first
 * page, step back and step forward, and any other code shares a screenshot. Paging reads the
 * activity's recapResponse and currentPageIndex and then calls showPage, showEntryScreen or
 * finish.
 */
package app.talvelor.bike.ui.yulurecap;

import android.view.View;


import app.talvelor.bike.models.yulurecap.YuluRecapApiResponse;
import app.talvelor.bike.models.yulurecap.YuluRecapEntryScreen;

import java.util.List;

import kotlin.collections.EmptyList;


public final class YuluRecapClickListener implements View.OnClickListener {
    public final int action;
    public final YuluRecapActivity activity;

    public YuluRecapClickListener(YuluRecapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List pages;
        switch (action) {
            case 0: {
                // -1 is Activity.RESULT_OK, so the caller sees the recap as completed.
                activity.setResult(-1);
                activity.finish();
                break;
            }
            case 1: {
                // Launch the first page if available
                YuluRecapApiResponse response = activity.recapResponse;
                pages = response != null ? response.getPages() : null;
                // A null response or null page list counts as empty, so the first page opens only
                // when at least one page exists.
                List pageList = pages != null ? pages : EmptyList.INSTANCE;
                if (!pageList.isEmpty()) {
                    activity.showPage(0);
                }
                break;
            }
            case 2: {
                if (activity.currentPageIndex > 0) { // Go back to the previous page
                    activity.showPage(activity.currentPageIndex - 1);
                } else { // Trying to go before the first page, switch to the entry screen
                    YuluRecapApiResponse response = activity.recapResponse;
                    if (response != null) {
                        YuluRecapEntryScreen entryScreen = response.getEntryScreen();
                        if (entryScreen != null) {
                            activity.showEntryScreen(entryScreen);
                        }
                    }
                }
                // Logged on every back tap, even when nothing changes because the entry screen is
                // null.
                activity.analytics.trackEvent("YULU-RECAP_PREV-PAGE_CTA-BTN");
                break;
            }
            case 3: {
                List pages1 = activity.recapResponse != null ? activity.recapResponse.getPages() : null;
                List pageList = pages1 != null ? pages1 : EmptyList.INSTANCE;
                // Example with 3 pages: at index 0 or 1 it shows the next page, and at index 2
                // (equal to size - 1) it finishes with RESULT_OK. Any other index only logs the
                // event.
                if (activity.currentPageIndex >= 0 && activity.currentPageIndex < pageList.size() - 1) {
                    activity.showPage(activity.currentPageIndex + 1);
                } else if (activity.currentPageIndex == pageList.size() - 1) {
                    activity.setResult(-1);
                    activity.finish();
                }
                activity.analytics.trackEvent("YULU-RECAP_NEXT-PAGE_CTA-BTN");
                break;
            }
            // Any action code other than 0 to 3 lands here and logs the share before capturing the
            // screenshot.
            default: {
                activity.analytics.trackShareEvent("YULU-RECAP_SHARE_CTA-BTN");
                activity.shareScreenshot();
            }
        }
    }
}
