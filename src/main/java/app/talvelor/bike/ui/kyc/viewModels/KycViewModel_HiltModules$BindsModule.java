package app.talvelor.bike.ui.kyc.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class KycViewModel_HiltModules$BindsModule {
    private KycViewModel_HiltModules$BindsModule() {}

    /**
     * Binds KycViewModel into the ViewModel graph.
     */
    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.kyc.viewModels.KycViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindKycViewModel(KycViewModel viewModel);
}
