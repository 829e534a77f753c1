package app.talvelor.bike.ui.kyc;

/**
 * Marker interface with no members.
 */
public interface KycDocumentCallbacks {}
