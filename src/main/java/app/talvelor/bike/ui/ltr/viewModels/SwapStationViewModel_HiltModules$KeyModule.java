package app.talvelor.bike.ui.ltr.viewModels;

import dagger.Module;
import dagger.Provides;

@Module
public final class SwapStationViewModel_HiltModules$KeyModule {
    private SwapStationViewModel_HiltModules$KeyModule() {

    }

    /**
     * Key string must equal the view model's fully qualified class name to match lookups.
     */
    @Provides
    public static String provideKey() {
        return "app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel";
    }
}
