/*
 * Registers ConnectivityViewModel in Hilt's ViewModel map under its fully qualified class name.
 * That key must equal the string the matching KeyModule adds to the key set.
 */
package app.talvelor.bike.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class ConnectivityViewModel_HiltModules$BindsModule {
    private ConnectivityViewModel_HiltModules$BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.network.ConnectivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(final ConnectivityViewModel viewmodel);
}
