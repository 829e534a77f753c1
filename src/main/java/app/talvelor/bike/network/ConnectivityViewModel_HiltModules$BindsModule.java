package app.talvelor.bike.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds ConnectivityViewModel as a ViewModel so Hilt's view-model factory can construct it.
 */
@dagger.Module
public abstract class ConnectivityViewModel_HiltModules$BindsModule {
    private ConnectivityViewModel_HiltModules$BindsModule() {}

    @Binds
    public abstract ViewModel bindViewModel(final ConnectivityViewModel viewmodel);
}
