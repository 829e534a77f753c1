/*
 * Holds four module fields for the singleton component, all public and all null until a caller
 * assigns them, since neither constructor sets any.
 */
package app.talvelor.bike;

import app.talvelor.bike.di.AppModule;
import app.talvelor.bike.di.LocalStorageModule;
import app.talvelor.bike.di.NetworkModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$Builder {
  public ApplicationContextModule applicationContextModule;

  public AppModule appModule;

  public NetworkModule networkModule;

  public LocalStorageModule localStorageModule;

  // Accessible entry point; the argument is ignored.
  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$Builder(int i) {
    // Delegates to the private no-argument constructor, which does nothing, so the new builder
    // starts with every field unset.
    this();
  }

  private DaggerYuluConsumerApplication_HiltComponents_SingletonC$Builder() {
  }
}
