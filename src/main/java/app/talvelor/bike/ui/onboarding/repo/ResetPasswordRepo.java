package app.talvelor.bike.ui.onboarding.repo;

/**
 * Holds no members yet.
 */
public final class ResetPasswordRepo {
}
