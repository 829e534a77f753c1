/*
 * Declares the one method that injects dependencies into a CreateReferralFragment.
 */
package app.talvelor.bike.ui.referAndEarn;

public interface CreateReferralFragment_GeneratedInjector {
  void injectCreateReferralFragment(CreateReferralFragment createReferralFragment);
}
