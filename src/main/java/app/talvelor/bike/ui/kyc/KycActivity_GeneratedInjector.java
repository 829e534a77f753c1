package app.talvelor.bike.ui.kyc;

/**
 * Marker type that generatedComponent() is cast to during injection.
 */
public interface KycActivity_GeneratedInjector {}
