/*
 * Lets the fragment component inject dependencies into a NoInternetDialogFragment.
 */
package app.talvelor.bike.dialogs.noInternet;

public interface NoInternetDialogFragment_GeneratedInjector {
  void injectFragment(NoInternetDialogFragment fragment);
}
