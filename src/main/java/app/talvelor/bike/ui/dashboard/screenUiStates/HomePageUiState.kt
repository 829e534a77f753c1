package app.talvelor.bike.ui.dashboard.screenUiStates

import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse

/**
 * The home page's four states; sealed so a `when` over them is exhaustive.
 */
sealed class HomePageUiState {

    /** Fetching of required data failed. */
    class Error : HomePageUiState()

    /** Initial state, carrying the given assets. */
    class Initial(@JvmField val assets: HomePageAssetsResponse?) : HomePageUiState()

    /** Data is loading; one shared instance (Java: `HomePageUiState.Loading.INSTANCE`). */
    object Loading : HomePageUiState()

    /** Data is fetched and is ready to be shown. */
    class Success(@JvmField val assets: HomePageAssetsResponse?) : HomePageUiState()
}
