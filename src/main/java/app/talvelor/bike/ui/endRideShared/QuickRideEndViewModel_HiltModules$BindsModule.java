package app.talvelor.bike.ui.endRideShared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class QuickRideEndViewModel_HiltModules$BindsModule {
    private QuickRideEndViewModel_HiltModules$BindsModule() {
    }

    @Binds()
    public abstract ViewModel binds(QuickRideEndViewModel viewModel);
}
