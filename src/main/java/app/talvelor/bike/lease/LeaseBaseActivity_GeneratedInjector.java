/*
 * Declares the single method that fills the injected fields of a LeaseBaseActivity.
 */
package app.talvelor.bike.lease;

public interface LeaseBaseActivity_GeneratedInjector {

    void inject(LeaseBaseActivity leaseBaseActivity);
}
