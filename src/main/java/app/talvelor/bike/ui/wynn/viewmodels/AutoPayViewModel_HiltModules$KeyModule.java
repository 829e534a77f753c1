package app.talvelor.bike.ui.wynn.viewmodels;

import dagger.Module;
import dagger.Provides;

@Module
public final class AutoPayViewModel_HiltModules$KeyModule {
    private AutoPayViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel";
    }
}
