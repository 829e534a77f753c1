/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each value passed to accept goes to the wrapped
 * function, and the function's return value is dropped. The caseId given at construction changes
 * nothing, since every branch of accept makes the same call.
 */
package app.talvelor.bike.ui.helpAndSupport.repo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements Consumer {
    /**
     * Only picks a branch; since all branches match, any int, negative included, behaves the same.
     */
    public final int caseId;
    /**
     * Called once per accepted value; if it is null, accept throws NullPointerException.
     */
    public final Function1 callback;

    public Function1Consumer(Function1 callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }

    /**
     * Runs on whatever thread RxJava delivers the item on; anything the function throws leaves
     * accept, which Consumer allows.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int caseId = this.caseId;
        Function1 callback = this.callback;
        switch (caseId) {
            case 0:
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            case 2:
                callback.invoke(value);
                return;
            case 3:
                callback.invoke(value);
                return;
            case 4:
                callback.invoke(value);
                return;
            case 5:
                callback.invoke(value);
                return;
            case 6:
                callback.invoke(value);
                return;
            case 7:
                callback.invoke(value);
                return;
            case 8:
                callback.invoke(value);
                return;
            case 9:
                callback.invoke(value);
                return;
            case 10:
                callback.invoke(value);
                return;
            case 11:
                callback.invoke(value);
                return;
            case 12:
                callback.invoke(value);
                return;
            case 13:
                callback.invoke(value);
                return;
            case 14:
                callback.invoke(value);
                return;
            case 15:
                callback.invoke(value);
                return;
            case 16:
                callback.invoke(value);
                return;
            case 17:
                callback.invoke(value);
                return;
            case 18:
                callback.invoke(value);
                return;
            case 19:
                callback.invoke(value);
                return;
            case 20:
                callback.invoke(value);
                return;
            case 21:
                callback.invoke(value);
                return;
            case 22:
                callback.invoke(value);
                return;
            case 23:
                callback.invoke(value);
                return;
            case 24:
                callback.invoke(value);
                return;
            // Reached for caseId below 0 or above 24, and makes the same call as the numbered
            // cases.
            default:
                callback.invoke(value);
                return;
        }
    }
}
