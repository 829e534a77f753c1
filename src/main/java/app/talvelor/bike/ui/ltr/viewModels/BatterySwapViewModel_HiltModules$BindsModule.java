/*
 * A Hilt module that binds the view model into Hilt's view model map under its fully qualified
 * class name. The private constructor keeps this abstract module from being instantiated.
 */
package app.talvelor.bike.ui.ltr.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class BatterySwapViewModel_HiltModules$BindsModule {
    private BatterySwapViewModel_HiltModules$BindsModule() {

    }

    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BatterySwapViewModel batterySwapViewModel);
}
