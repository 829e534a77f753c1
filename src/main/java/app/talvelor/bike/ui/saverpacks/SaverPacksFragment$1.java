/*
 * Handles the reply to the saver-pack list request sent by loadPacks. Work happens only while the
 * fragment is attached and its activity is not finishing; progress is then hidden first. A 200
 * reply with a non-empty list is stored in the fragment's packs field, has its active flags spread
 * across packs of the same type, and is passed to setupPager. An empty 200 reply shows the
 * empty-state views, and any other code leaves the screen and shows the body's message.
 */
package app.talvelor.bike.ui.saverpacks;

import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.models.superSaverPacks.SaverCardData;
import app.talvelor.bike.models.superSaverPacks.SuperSaverResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaverPacksFragment$1 implements Callback<SuperSaverResponse> {
    /**
     * Owning fragment; each callback reads and writes its views and fields directly.
     */
    public final SaverPacksFragment fragment;

    public SaverPacksFragment$1(SaverPacksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<SuperSaverResponse> call, Throwable t) {
        // Unlike onResponse, this path has no attached check; it only hides progress and hands the
        // throwable to the fragment's error handling.
        this.fragment.dismissProgress();
        this.fragment.handleError(t);
    }

    @Override
    public final void onResponse(Call<SuperSaverResponse> call, Response<SuperSaverResponse> response) {
        // Skipping detached fragments matters because getString and view updates below need a live
        // fragment, and getString throws once the fragment is detached.
        if (this.fragment.isAdded() && !this.fragment.getActivity().isFinishing()) {
            this.fragment.dismissProgress();
            SuperSaverResponse baseResponse = response.body();
            try {
                if (response.code() == 200) {
                    // A null body, a null list and a zero-size list all lead to the same
                    // empty-state branch.
                    if (response.body() == null || response.body().getSaverCardDataList() == null || response.body().getSaverCardDataList().size() <= 0) {
                        this.fragment.tv_no_packs.setVisibility(View.VISIBLE);
                        this.fragment.ivEmptyPacks.setVisibility(View.VISIBLE);
                        String title = this.fragment.getString(R.string.no_saver_packs_txt);
                        this.fragment.tv_no_packs.setText(title);
                    } else {
                        this.fragment.packs = response.body().getSaverCardDataList();
                        // mark every pack of an already active pack's type as active
                        for (SaverCardData pack : (List<SaverCardData>) this.fragment.packs) {
                            // Example: for packs of types A, a and B where only the first A is
                            // active, the type match ignores case, so the pack of type a becomes
                            // active too and B keeps its own flag.
                            if (pack.getIsActive()) {
                                String groupName = pack.getType();
                                for (SaverCardData otherPack : (List<SaverCardData>) this.fragment.packs) {
                                    if (otherPack.getType().equalsIgnoreCase(groupName)) {
                                        otherPack.setIsActive(true);
                                    }
                                }
                            }
                        }
                        // The field passed here already holds the updated flags, so each card page
                        // reads its active state from this list.
                        SaverPacksFragment.setupPager(this.fragment, this.fragment.packs);
                    }
                } else {
                    // Any code other than 200 leaves the screen first and then shows the message
                    // from the body.
                    this.fragment.getActivity().onBackPressed();
                    this.fragment.showToastIfAttached(baseResponse.getMessage());
                }
            } catch (Exception e) {
                // Exceptions raised while reading the reply are only printed, so the views stay as
                // they were.
                e.printStackTrace();
            }
        }
    }
}
