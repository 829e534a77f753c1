package app.talvelor.bike.ui.referAndEarn.viewmodel;

import dagger.Module;
import dagger.Provides;

@Module
public final class ReferralBenefitsViewModel_HiltModules$KeyModule {
    private ReferralBenefitsViewModel_HiltModules$KeyModule() {
    }

    /**
     * Key string for this view model; a package move or rename must be mirrored here.
     */
    @Provides
    public static String provide() {
        return "app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel";
    }
}
