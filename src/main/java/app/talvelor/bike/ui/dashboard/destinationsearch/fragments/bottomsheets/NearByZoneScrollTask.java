/*
 * Runs deferred work for NearByZoneBSFragmentV2 that selects the zone at the first visible
 * position of the fragment's linear list. Code 0 does so only while the fragment is added and
 * visible and its arguments carry the matching scroll tag. Any other code selects the zone without
 * those checks and also reports the same position to the static zoneCallback as the selected tab.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.os.BaseBundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class NearByZoneScrollTask implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int action;
    public final NearByZoneBSFragmentV2 fragment;

    public NearByZoneScrollTask(NearByZoneBSFragmentV2 nearByZoneBSFragmentV2, int action) {
        this.action = action;
        this.fragment = nearByZoneBSFragmentV2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NearByZoneBSFragmentV2 this$0 = this.fragment;
        switch (this.action) {
            case 0:
                NearByZoneBSFragmentV2.Companion.getClass();
                if (this$0.isAdded() && this$0.isVisible()) {
                    BaseBundle arguments = this$0.getArguments();
                    // Case 0 only acts when the arguments carry TAG_TO_SCROLL_TO_POSITION and the
                    // tag equals the empty string.
                    if (arguments != null && StringsKt.equals(arguments.getString("TAG_TO_SCROLL_TO_POSITION"), "", false)) {
                        LinearLayoutManager linearLayoutManager = this$0.layoutManager;
                        if (linearLayoutManager == null) {
                            linearLayoutManager = null;
                        }
                        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                        // no item is shown, and selectZone receives that value unchanged.
                        this$0.selectZone(linearLayoutManager.findFirstVisibleItemPosition());
                        return;
                    }
                    return;
                }
                return;
            default:
                NearByZoneBSFragmentV2.Companion.getClass();
                // Any exception from selecting the zone or notifying the callback is caught,
                // logged through Timber at debug level, and its stack trace printed, so it never
                // reaches whoever runs this task.
                try {
                    LinearLayoutManager linearLayoutManager2 = this$0.layoutManager;
                    if (linearLayoutManager2 == null) {
                        linearLayoutManager2 = null;
                    }
                    this$0.selectZone(linearLayoutManager2.findFirstVisibleItemPosition());
                    // zoneCallback is read as a static field, so every instance of the fragment
                    // reports to the same callback.
                    BottomSheetToFragmentCallback bottomSheetToFragmentCallback = NearByZoneBSFragmentV2.zoneCallback;
                    BottomSheetToFragmentCallback bottomSheetToFragmentCallback2 = bottomSheetToFragmentCallback != null ? bottomSheetToFragmentCallback : null;
                    LinearLayoutManager linearLayoutManager3 = this$0.layoutManager;
                    // The first visible position is read a second time here to give the tab index.
                    bottomSheetToFragmentCallback2.onTabSelected((linearLayoutManager3 != null ? linearLayoutManager3 : null).findFirstVisibleItemPosition());
                    return;
                } catch (Exception e) {
                    Timber.d("Exception0", new Object[0]);
                    e.printStackTrace();
                    return;
                }
        }
    }
}
