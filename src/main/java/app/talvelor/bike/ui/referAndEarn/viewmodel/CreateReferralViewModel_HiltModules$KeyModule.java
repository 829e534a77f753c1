package app.talvelor.bike.ui.referAndEarn.viewmodel;

import dagger.Module;
import dagger.Provides;

@Module
public final class CreateReferralViewModel_HiltModules$KeyModule {
    private CreateReferralViewModel_HiltModules$KeyModule() {
    }

    /**
     * The returned string is the key for this view model's binding and must equal the class's
     * fully qualified name; renaming or moving the class without updating it breaks lookup.
     */
    @Provides
    public static String provide() {
        return "app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel";
    }
}
