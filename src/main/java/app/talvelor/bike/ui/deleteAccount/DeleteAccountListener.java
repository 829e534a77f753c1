/*
 * Declares an empty interface, with no methods, in the delete-account package.
 */
package app.talvelor.bike.ui.deleteAccount;

public interface DeleteAccountListener {}
