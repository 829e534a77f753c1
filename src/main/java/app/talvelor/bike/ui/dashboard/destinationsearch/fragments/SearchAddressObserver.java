/*
 * Feeds data from LiveData into two screens, with classId choosing both the screen and the type of
 * t. Values 0 to 2 drive the address search fragment. Autocomplete predictions and recent searches
 * both fill the fragment's shared addressList, and showingRecent records which of the two is on
 * display. Value 1 is a loading flag that swaps the progress bar and the clear icon. Any other
 * value fills the photo list of the zone list fragment. The stored base-class reference is cast to
 * whichever fragment the branch expects, so each instance must be paired with the right fragment
 * and stream.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.databinding.FragmentSearchForAddressBinding;
import app.talvelor.bike.models.destinationSearch.RecentSearch;
import app.talvelor.bike.models.gmapsresponse.AutoCompleteApiResponse;
import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation;
import app.talvelor.bike.models.responseobjects.ZonePhotosResponse;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.ZonePhotoListAdapterV2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchAddressObserver implements Observer {

    public final int classId;
    /**
     * Kept as the base type and cast in each branch; a wrong pairing with classId throws
     * ClassCastException.
     */
    public final KotlinBaseFragmentViewModel viewModel;

    public SearchAddressObserver(KotlinBaseFragmentViewModel baseFragmentViewModel, int classId) {
        this.classId = classId;
        this.viewModel = baseFragmentViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        int index = 0;
        boolean textEmpty = false;
        boolean hasResults = true;
        int classId = this.classId;
        KotlinBaseFragmentViewModel kotlinBaseFragmentViewModel = this.viewModel;
        switch (classId) {
            case 0:
                SearchForAddressFragment searchForAddressFragment = (SearchForAddressFragment) kotlinBaseFragmentViewModel;
                List<AutoCompleteApiResponse.Prediction> list = (List<AutoCompleteApiResponse.Prediction>) t;
                // The list is cleared and marked as search results before the emptiness test, so a
                // null or empty prediction list leaves no rows and shows the no-result view.
                searchForAddressFragment.addressList.clear();
                searchForAddressFragment.showingRecent = false;
                if (list == null || list.isEmpty()) {
                    hasResults = false;
                }
                if (!hasResults) {
                    searchForAddressFragment.binding.tvListTitle.setVisibility(View.GONE);
                    searchForAddressFragment.binding.noResultView.setVisibility(View.VISIBLE);
                } else {
                    for (AutoCompleteApiResponse.Prediction prediction : list) {
                        // An exception while reading one prediction is printed and that prediction
                        // is skipped, while the rest are still added. For example, with 5
                        // predictions of which 1 fails, 4 rows appear.
                        try {
                            // Search rows carry 0.0 coordinates and a place id, whereas
                            // recent-search rows carry real coordinates and a null place id.
                            searchForAddressFragment.addressList.add(new AutoSuggestAddressAndLocation(0.0, 0.0, prediction.getStructured_formatting().getMain_text(), prediction.getStructured_formatting().getSecondary_text(), prediction.getPlace_id()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    searchForAddressFragment.binding.tvListTitle.setVisibility(View.VISIBLE);
                    searchForAddressFragment.binding.noResultView.setVisibility(View.GONE);
                    searchForAddressFragment.binding.tvListTitle.setText("Search results");
                }
                // The adapter may still be null. The list is updated anyway, and only the refresh
                // is skipped.
                RecyclerView.Adapter adapter2 = searchForAddressFragment.adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                SearchForAddressFragment searchForAddressFragment2 = (SearchForAddressFragment) kotlinBaseFragmentViewModel;
                Boolean loading = (Boolean) t;
                // While loading, the progress bar takes the clear icon's place; INVISIBLE keeps
                // the layout from shifting.
                if (loading.booleanValue()) {
                    searchForAddressFragment2.binding.progressBar.setVisibility(View.VISIBLE);
                    searchForAddressFragment2.binding.ivClear.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    searchForAddressFragment2.binding.progressBar.setVisibility(View.INVISIBLE);
                    FragmentSearchForAddressBinding fragmentSearchForAddressBinding9 = searchForAddressFragment2.binding;
                    CharSequence text = (fragmentSearchForAddressBinding9 != null ? fragmentSearchForAddressBinding9 : null).etSearch.getText();
                    // After loading, the clear icon returns only when the search box holds text.
                    // Both null and zero-length text hide it.
                    if (text == null || text.length() == 0) {
                        textEmpty = true;
                    }
                    if (textEmpty) {
                        FragmentSearchForAddressBinding fragmentSearchForAddressBinding10 = searchForAddressFragment2.binding;
                        (fragmentSearchForAddressBinding10 != null ? fragmentSearchForAddressBinding10 : null).ivClear.setVisibility(View.INVISIBLE);
                        return;
                    }
                    FragmentSearchForAddressBinding fragmentSearchForAddressBinding11 = searchForAddressFragment2.binding;
                    (fragmentSearchForAddressBinding11 != null ? fragmentSearchForAddressBinding11 : null).ivClear.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                SearchForAddressFragment searchForAddressFragment3 = (SearchForAddressFragment) kotlinBaseFragmentViewModel;
                ArrayList<RecentSearch> recentSearches = (ArrayList<RecentSearch>) t;
                // A null or empty recent list only hides the title. addressList and showingRecent
                // are left as they were, so earlier rows stay visible.
                if (!(recentSearches == null || recentSearches.isEmpty())) {
                    searchForAddressFragment3.showingRecent = true;
                    searchForAddressFragment3.addressList.clear();
                    searchForAddressFragment3.binding.tvListTitle.setVisibility(View.VISIBLE);
                    searchForAddressFragment3.binding.tvListTitle.setText("Recent");
                    searchForAddressFragment3.binding.noResultView.setVisibility(View.GONE);
                    for (RecentSearch recentSearch : recentSearches) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        searchForAddressFragment3.addressList.add(new AutoSuggestAddressAndLocation(recentSearch.getDestinationLatitude(), recentSearch.getDestinationLongitude(), recentSearch.getTitle(), recentSearch.getAddress(), null));
                        // The adapter is notified inside the loop, once per added row. For 3
                        // recent searches it is refreshed 3 times.
                        RecyclerView.Adapter adapter3 = searchForAddressFragment3.adapter;
                        if (adapter3 != null) {
                            adapter3.notifyDataSetChanged();
                        }
                        index = nextIndex;
                    }
                    return;
                }
                searchForAddressFragment3.binding.tvListTitle.setVisibility(View.GONE);
                return;
            default:
                ZoneListFragment zoneListFragment = (ZoneListFragment) kotlinBaseFragmentViewModel;
                ZonePhotosResponse zonePhotosResponse = (ZonePhotosResponse) t;
                String[] images = zonePhotosResponse.getImages();
                // A non-empty image array gets a fresh adapter and hides the placeholder. A null
                // or empty array shows the no-photo icon and text instead.
                if (images != null && images.length != 0) {
                    ZonePhotoListAdapterV2 zonePhotoListAdapterV2 = new ZonePhotoListAdapterV2(zonePhotosResponse.getImages(), zoneListFragment.getActivity());
                    zoneListFragment.binding.rvPhotos.setAdapter(zonePhotoListAdapterV2);
                    zoneListFragment.binding.noPhotoLayout.setVisibility(View.GONE);
                    return;
                }
                zoneListFragment.binding.noPhotoLayout.setVisibility(View.VISIBLE);
                zoneListFragment.binding.ivNoPhoto.setImageResource(R.drawable.ic_icn_photo);
                zoneListFragment.binding.tvNoPhoto.setText(zoneListFragment.getString(R.string.yz_no_photo));
                return;
        }
    }
}
