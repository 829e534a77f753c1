/*
 * Applies a recent-search reply: on status 200 it replaces the view model's recentSearches and
 * posts them to addressResult, otherwise it only clears the loading flag.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.destinationSearch.RecentSearch

class GetUserRecentSearchSuccess(
    private val viewModel: DestinationSearchViewModel,
) : (ArrayBaseResponseMeta<RecentSearch>) -> Unit {
    override fun invoke(value: ArrayBaseResponseMeta<RecentSearch>) {
        if (value.status == 200){
            // Clearing first means a 200 reply with null data posts an empty list rather than the
            // previous results.
            viewModel.recentSearches.clear()
            viewModel.isLoading.postValue(false)
            value.data?.let { viewModel.recentSearches.addAll(it) }
            viewModel.addressResult.postValue(viewModel.recentSearches)
        }
        else{
            viewModel.isLoading.postValue(false)
        }
    }
}
