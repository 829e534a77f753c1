/*
 * Declares the one method that injects dependencies into a ContactPermRationaleDialogFragment
 * instance.
 */
package app.talvelor.bike.ui.referAndEarn;

public interface ContactPermRationaleDialogFragment_GeneratedInjector {
  void injectContactPermRationaleDialogFragment(ContactPermRationaleDialogFragment contactPermRationaleDialogFragment);
}
