/*
 * Prepares the recent-search call for DestinationSearchViewModel, with the device's current
 * location from LocationHelper as the request body. It attaches GetUserRecentSearchSuccess and
 * GetUserRecentSearchFailure, which update that view model's loading flag and recent-search list.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ArrayBaseResponseMeta
import app.talvelor.bike.models.destinationSearch.RecentSearch
import app.talvelor.bike.models.destinationSearch.RecentSearchRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.ui.locationService.LocationHelper

class DestinationSearchViewModelGetUserRecentSearchClosure(
    private val viewModel: DestinationSearchViewModel,
) : (RequestWrapper<ArrayBaseResponseMeta<RecentSearch>>) -> Unit {
    override fun invoke(wrapper: RequestWrapper<ArrayBaseResponseMeta<RecentSearch>>) {
        val recentSearchRequest = RecentSearchRequest(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude)
        // Runs before RestClient.api is read to build the Single.
        SharedUtils.touchRepoAndClient(viewModel.journeyRepo)
        wrapper.single = RestClient.api.getUserRecentSearch(recentSearchRequest)
        wrapper.onSuccess = GetUserRecentSearchSuccess(viewModel)
        wrapper.onFail = GetUserRecentSearchFailure(viewModel)
    }
}
