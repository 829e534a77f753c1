/*
 * Declares the one method that injects dependencies into a ReferralsListFragment.
 */
package app.talvelor.bike.ui.referAndEarn;

public interface ReferralsListFragment_GeneratedInjector {
  void injectReferralsListFragment(ReferralsListFragment referralsListFragment);
}
