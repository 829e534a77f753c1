package app.talvelor.bike.ui.onboarding;

import androidx.lifecycle.Observer;


/**
 * One observer class serving several live data sources; the selector chooses how a value is
 * handled.
 */
public final class ObserverDispatcher implements Observer {
    public final int selector;


    public ObserverDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onChanged(Object t) {
        // selector picks which observer behaviour applies
        switch (selector) {
            // The string value is read but not used.
            case LoginOptionFragment.DEFAULT_CODE:
                String str = (String) t;
                break;
            // Other selectors served PayU's card screens (tooltip hiding), which are not part of
            // the app's build: their values are ignored.
            default:
                break;
        }
    }
}
