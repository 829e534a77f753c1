/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package app.talvelor.bike.ui.onboarding.callback;

public interface BottomSheetDialogFragmentCallback {
}
