package app.talvelor.bike.ui.endRideShared;

import dagger.Provides;

@dagger.Module
public final class QuickRideEndViewModel_HiltModules$KeyModule {
    private QuickRideEndViewModel_HiltModules$KeyModule() {
    }

    @Provides()
    public static String provide() {
        return "app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel";
    }
}
