/*
 * Declares the one method that injects dependencies into a ReferralLeaderboardFragment.
 */
package app.talvelor.bike.ui.referAndEarn;

public interface ReferralLeaderboardFragment_GeneratedInjector {
  void injectReferralLeaderboardFragment(ReferralLeaderboardFragment referralLeaderboardFragment);
}
