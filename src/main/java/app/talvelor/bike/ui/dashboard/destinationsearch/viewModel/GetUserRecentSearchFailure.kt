/*
 * On a failed recent-search call, clears the loading flag; the list stays unchanged.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

class GetUserRecentSearchFailure(
    private val viewModel: DestinationSearchViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.isLoading.postValue(false)
    }
}
