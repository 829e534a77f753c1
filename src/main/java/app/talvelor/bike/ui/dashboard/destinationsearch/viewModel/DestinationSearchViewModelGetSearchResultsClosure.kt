/*
 * Retrofit callback for the autocomplete request started by getSearchResults; it writes the
 * response's predictions into the view model and clears isLoading on every path.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.models.gmapsresponse.AutoCompleteApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DestinationSearchViewModelGetSearchResultsClosure(
    val viewModel: DestinationSearchViewModel
) : Callback<AutoCompleteApiResponse> {
    /**
     * Reached on network errors or when the response cannot be read, and observers then see null
     * predictions.
     */
    override fun onFailure(call: Call<AutoCompleteApiResponse>, t: Throwable) {
        viewModel.predictions.postValue(null)
        viewModel.isLoading.postValue(false)
    }

    override fun onResponse(
        call: Call<AutoCompleteApiResponse>,
        response: Response<AutoCompleteApiResponse>
    ) {
        // A non-2xx status or an empty body also posts null, so a list is only published from a
        // successful response that has a body.
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                viewModel.predictions.postValue(responseBody.predictions)
                viewModel.isLoading.postValue(false)
            } else {
                viewModel.predictions.postValue(null)
                viewModel.isLoading.postValue(false)
            }
        } else {
            viewModel.predictions.postValue(null)
            viewModel.isLoading.postValue(false)
        }
    }
}
