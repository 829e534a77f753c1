package app.talvelor.bike.prive;

/**
 * Delayed step of the journey screen's lock polling: kind 0 asks for the bike state again, whose
 * answer goes to a new lock status watcher.
 */
final class PriveMapJourneyDelayedTask implements Runnable {
    public final PriveMapJourneyFragmentClosure6 owner;
    public final int kind;

    PriveMapJourneyDelayedTask(PriveMapJourneyFragmentClosure6 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && owner.fragment.isAdded()) {
            PriveMapJourneyFragment.fetchBikeState(owner.fragment);
        }
    }
}
