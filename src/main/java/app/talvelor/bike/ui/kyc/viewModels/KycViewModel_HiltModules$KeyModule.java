package app.talvelor.bike.ui.kyc.viewModels;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class KycViewModel_HiltModules$KeyModule {
    private KycViewModel_HiltModules$KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        // The key must equal the fully qualified KycViewModel class name or the binding will not
        // be found.
        return "app.talvelor.bike.ui.kyc.viewModels.KycViewModel";
    }
}
