/*
 * Declares the one method that injects dependencies into a ReferAndEarnActivity.
 */
package app.talvelor.bike.ui.referAndEarn;

public interface ReferAndEarnActivity_GeneratedInjector {
  void injectReferAndEarnActivity(ReferAndEarnActivity referAndEarnActivity);
}
