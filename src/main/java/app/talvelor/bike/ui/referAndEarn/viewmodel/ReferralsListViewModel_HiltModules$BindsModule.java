/*
 * Registers ReferralsListViewModel with Hilt's ViewModel factory by binding it into a map of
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
public abstract class ReferralsListViewModel_HiltModules$BindsModule {
    private ReferralsListViewModel_HiltModules$BindsModule() {
    }

    /**
     * This key must be the same string that the key module contributes to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ReferralsListViewModel referralsListViewModel);
}
