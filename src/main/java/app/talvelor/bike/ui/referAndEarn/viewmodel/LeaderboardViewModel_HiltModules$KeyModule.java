package app.talvelor.bike.ui.referAndEarn.viewmodel;

import dagger.Module;
import dagger.Provides;

@Module
public final class LeaderboardViewModel_HiltModules$KeyModule {
    private LeaderboardViewModel_HiltModules$KeyModule() {
    }

    /**
     * Key string for this view model; it has to stay identical to the class's fully qualified
     * name.
     */
    @Provides
    public static String provide() {
        return "app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel";
    }
}
