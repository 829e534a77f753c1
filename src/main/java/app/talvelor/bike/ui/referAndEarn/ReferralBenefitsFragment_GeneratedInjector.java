/*
 * Declares the one method that injects dependencies into a ReferralBenefitsFragment.
 */
package app.talvelor.bike.ui.referAndEarn;

public interface ReferralBenefitsFragment_GeneratedInjector {
  void injectReferralBenefitsFragment(ReferralBenefitsFragment referralBenefitsFragment);
}
