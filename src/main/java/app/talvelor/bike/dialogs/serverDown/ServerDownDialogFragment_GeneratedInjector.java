/*
 * Declares the inject entry point that Hilt_ServerDownDialogFragment casts its component to, so
 * that ServerDownDialogFragment gets its fields filled.
 */
package app.talvelor.bike.dialogs.serverDown;

public interface ServerDownDialogFragment_GeneratedInjector {
    void inject(ServerDownDialogFragment fragment);
}
