/*
 * Module with no provider methods and only a private constructor.
 */
package app.talvelor.bike.di;

@dagger.Module
public final class SecureSharedPreferencesModule {
    static {
        new SecureSharedPreferencesModule();
    }

    private SecureSharedPreferencesModule() {
    }
}
