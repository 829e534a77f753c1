/*
 * Runnable whose run does nothing; its constructor ignores the repo it is given.
 */
package app.talvelor.bike.ui.helpAndSupport.repo;

public final class EmptyRepoRunnable implements Runnable {
    public EmptyRepoRunnable(HelpAndSupportRepo helpAndSupportRepo) {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
