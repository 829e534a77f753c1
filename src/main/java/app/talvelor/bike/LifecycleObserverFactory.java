package app.talvelor.bike;

import kotlin.jvm.functions.Function0;

/**
 * Shared factory holder: the int picks what it makes. Case 0 makes the process-wide
 * AppLifecycleObserver that YuluConsumerApplication creates lazily and adds to
 * ProcessLifecycleOwner in onCreate.
 */
public final class LifecycleObserverFactory implements Function0<Object> {
    public final int type;

    public LifecycleObserverFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
            default:
                return new AppLifecycleObserver();
        }
    }
}
