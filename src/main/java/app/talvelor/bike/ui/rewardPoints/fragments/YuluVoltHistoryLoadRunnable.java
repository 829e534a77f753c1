/*
 * Drives paging for the coin-history list. Action 0 requests transactions starting at the host's
 * nextSkip offset; any other code requests one more page only when more remain.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class YuluVoltHistoryLoadRunnable implements Runnable {
    public final int action;
    public final YuluVoltHistoryFragment fragment;

    public YuluVoltHistoryLoadRunnable(YuluVoltHistoryFragment yuluVoltHistoryFragment, int action) {
        this.action = action;
        this.fragment = yuluVoltHistoryFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        YuluVoltHistoryFragment host = this.fragment;
        switch (i) {
            case 0:
                host.getYuluCoinTransactions(host.nextSkip);
                return;
            default:
                // A nextSkip of -1 marks that no more pages remain, so nothing is added or
                // fetched.
                if (host.nextSkip != -1) {
                    ArrayList arrayList = host.transactions;
                    RecyclerView.Adapter adapter = null;
                    // A null entry is appended and the adapter refreshed before the next request
                    // is made. If the host has no adapter, the notify call throws before the
                    // fetch.
                    arrayList.add(null);
                    RecyclerView.Adapter historyAdapter = host.adapter;
                    if (historyAdapter != null) {
                        adapter = historyAdapter;
                    }
                    adapter.notifyDataSetChanged();
                    host.getYuluCoinTransactions(host.nextSkip);
                    return;
                }
                return;
        }
    }
}
