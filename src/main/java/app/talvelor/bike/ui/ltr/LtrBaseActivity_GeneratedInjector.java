/*
 * Hilt entry point that injects the members of an LtrBaseActivity.
 */
package app.talvelor.bike.ui.ltr;

public interface LtrBaseActivity_GeneratedInjector {
    void inject(LtrBaseActivity activity);
}
