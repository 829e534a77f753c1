package app.talvelor.bike.ui.referAndEarn.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CreateReferralViewModel_HiltModules$BindsModule {
    private CreateReferralViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(CreateReferralViewModel createReferralViewModel);
}
