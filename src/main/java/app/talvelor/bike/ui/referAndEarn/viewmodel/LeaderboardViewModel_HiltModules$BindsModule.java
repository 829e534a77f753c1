package app.talvelor.bike.ui.referAndEarn.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LeaderboardViewModel_HiltModules$BindsModule {
    private LeaderboardViewModel_HiltModules$BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel so the Hilt factory can create it through the
     * shared binding map.
     */
    @Binds
    public abstract ViewModel bindViewModel(LeaderboardViewModel leaderboardViewModel);
}
