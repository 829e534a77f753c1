/*
 * Registers ReferralBenefitsViewModel with Hilt's ViewModel factory by binding it into a map of
 * ViewModels keyed by its fully qualified class name.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class ReferralBenefitsViewModel_HiltModules$BindsModule {
    private ReferralBenefitsViewModel_HiltModules$BindsModule() {
    }

    /**
     * The string key must match, character for character, the name the key module adds to the key
     * set.
     */
    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ReferralBenefitsViewModel referralBenefitsViewModel);
}
