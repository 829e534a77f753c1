package app.talvelor.bike.ui.referAndEarn.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReferralsListViewModel_HiltModules$BindsModule {
    private ReferralsListViewModel_HiltModules$BindsModule() {
    }

    /**
     * Makes the concrete view model available under the ViewModel type for the Hilt factory.
     */
    @Binds
    public abstract ViewModel bindViewModel(ReferralsListViewModel referralsListViewModel);
}
