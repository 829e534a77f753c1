/*
 * Handles row clicks for three adapters, and the action code says which one: 0 opens a full-screen
 * pager over a zone photo list at the tapped photo, 1 removes a company from an add-company bottom
 * sheet and clears its selection in the full company list, and 2 reports a saver-pack pick. The
 * adapter is cast to the type its action expects, so a listener built with a mismatched pair
 * throws ClassCastException on click.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.dialogs.imageViewerDialog.FullScreenImageViewPagerDialogFragment;
import app.talvelor.bike.models.profile.CompanyItem;
import app.talvelor.bike.ui.profileV2.adapters.AlreadyAddedCompanyAdapter;
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet;
import app.talvelor.bike.ui.saverpacks.adapters.SaverPacksGridViewAdapter;


import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * Click listener shared by several adapters; the action selects which adapter it belongs to.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter<?> adapter;
    public final int position;

    public AdapterItemClickListener(RecyclerView.Adapter<?> adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0 -> {
                ZonePhotoListAdapterV2 photoAdapter = (ZonePhotoListAdapterV2) this.adapter;
                DialogFragment dialog = FullScreenImageViewPagerDialogFragment.newInstance(photoAdapter.photoUrls, this.position);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                FragmentActivity activity = photoAdapter.activity;
                // With no activity or no fragment manager, the dialog is built but never shown.
                // showNow commits it at once instead of queuing the transaction.
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        dialog.showNow(fragmentManager, FullScreenImageViewPagerDialogFragment.class.getName());
                    }
                }
            }
            case 1 -> {
                AlreadyAddedCompanyAdapter companyAdapter = (AlreadyAddedCompanyAdapter) this.adapter;
                CompanyItem item = (CompanyItem) companyAdapter.items.get(this.position);
                AddCompanyBottomSheet sheet = (AddCompanyBottomSheet) companyAdapter.removeListener;
                sheet.hasChanges = true;
                // addedCompanies is null-checked, but allCompanies below is iterated without a
                // check and must be set.
                List addedCompanies = sheet.addedCompanies;
                if (addedCompanies != null) {
                    addedCompanies.remove(item);
                }
                int companyId = item.getCompany_id();
                List allCompanies = sheet.allCompanies;
                // Find the removed company in the full list to clear its selection
                Iterator iterator = allCompanies.iterator();
                // Gives the index of the first company with the same id, or -1. For ids [7, 12,
                // 30] and a removed id of 12, skipping 7 moves index to 1 and 12 stops the loop
                // there. For id 99 the iterator runs out, index becomes -1 and nothing is
                // deselected.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((CompanyItem) iterator.next()).getCompany_id() == companyId) {
                        break;
                    }
                    index++;
                }
                CompanyItem match = index != -1 ? (CompanyItem) allCompanies.get(index) : null;
                Pair<Integer, CompanyItem> pair = new Pair<>(index, match);
                CompanyItem selected = pair.getSecond();
                if (selected != null) {
                    selected.set_selected(false);
                    // Passing the item as a payload lets the list adapter do a partial rebind of
                    // just that row.
                    sheet.companyAdapter.notifyItemChanged(pair.getFirst().intValue(), selected);
                }
                // Called only after both lists and the selection flag are updated, so the sheet
                // works on the new state.
                sheet.updateAddedCompanies();
                sheet.onCompanyRemoved(item);
            }
            case 2 -> ((SaverPacksGridViewAdapter) this.adapter).selectListener.onSaverPackSelected(this.position);
            // The payment SDK's own option list shared this holder; its case is the SDK's and stays out.
            default -> {
            }
        }
    }
}
