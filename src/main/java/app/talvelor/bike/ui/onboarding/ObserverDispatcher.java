package app.talvelor.bike.ui.onboarding;

import androidx.lifecycle.Observer;

import com.payu.ui.model.utils.ViewUtils;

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
            // Cases 1, 2 and the default all hide the tooltip on true; a null Boolean throws when
            // unboxed.
            case 1:
                Boolean bool = (Boolean) t;
                if (bool)
                    ViewUtils.INSTANCE.hideToolTip();
                break;
            case 2:
                Boolean bool1 = (Boolean) t;
                if (bool1)
                    ViewUtils.INSTANCE.hideToolTip();
                break;
            default:
                Boolean b = (Boolean) t;
                if (b)
                    ViewUtils.INSTANCE.hideToolTip();
        }
    }
}
