package app.talvelor.bike.ui.dashboard.screenUiStates;

import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse;

public abstract class HomePageUiState {

    /**
     * The private constructor means only the nested classes declared here can extend this type, so
     * a when or switch over the four states is exhaustive.
     */
    private HomePageUiState() {}

    // Fetching of required data failed
    public static final class Error extends HomePageUiState {
        public Error() {
            super();
        }
    }

    // Initial state, carrying the given assets
    public static final class Initial extends HomePageUiState {
        public final HomePageAssetsResponse assets;

        public Initial(HomePageAssetsResponse assets) {
            super();
            this.assets = assets;
        }
    }

    // Data is loading
    public static final class Loading extends HomePageUiState {
        /**
         * Loading carries no data, so one shared instance serves every caller and states can be
         * compared by identity.
         */
        public static final HomePageUiState.Loading INSTANCE = new HomePageUiState.Loading();

        private Loading() {
            super();
        }
    }

    // Data is fetched and is ready to be shown
    public static final class Success extends HomePageUiState {
        public final HomePageAssetsResponse assets;

        public Success(HomePageAssetsResponse assets) {
            super();
            this.assets = assets;
        }
    }
}
