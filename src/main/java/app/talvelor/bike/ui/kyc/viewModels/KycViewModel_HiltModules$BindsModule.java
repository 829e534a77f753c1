package app.talvelor.bike.ui.kyc.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class KycViewModel_HiltModules$BindsModule {
    private KycViewModel_HiltModules$BindsModule() {}

    /**
     * Binds KycViewModel into the ViewModel graph.
     */
    @Binds
    public abstract ViewModel bindKycViewModel(KycViewModel viewModel);
}
