package app.talvelor.bike.ui.helpAndSupport.repo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Consumer; caseId chooses the handling.
 */
public final class Function1Consumer implements Consumer {
    public final int caseId;
    public final Function1 callback;

    public Function1Consumer(Function1 function1, int caseId) {
        this.caseId = caseId;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int caseId = this.caseId;
        Function1 function1 = this.callback;
        switch (caseId) {
            // Cases 0 to 3 route the value through helpers of the count-all-tables callbacks
            // instead of calling the function directly.
            case 0:
                function1.invoke(value);
                return;
            case 1:
                function1.invoke(value);
                return;
            case 2:
                function1.invoke(value);
                return;
            case 3:
                function1.invoke(value);
                return;
            // Every case from 4 up, including unknown ids, passes the value straight to the
            // function, so their ids are interchangeable here.
            case 4:
                function1.invoke(value);
                return;
            case 5:
                function1.invoke(value);
                return;
            case 6:
                function1.invoke(value);
                return;
            case 7:
                function1.invoke(value);
                return;
            case 8:
                function1.invoke(value);
                return;
            case 9:
                function1.invoke(value);
                return;
            case 10:
                function1.invoke(value);
                return;
            case 11:
                function1.invoke(value);
                return;
            case 12:
                function1.invoke(value);
                return;
            case 13:
                function1.invoke(value);
                return;
            case 14:
                function1.invoke(value);
                return;
            case 15:
                function1.invoke(value);
                return;
            case 16:
                function1.invoke(value);
                return;
            case 17:
                function1.invoke(value);
                return;
            case 18:
                function1.invoke(value);
                return;
            case 19:
                function1.invoke(value);
                return;
            case 20:
                function1.invoke(value);
                return;
            case 21:
                function1.invoke(value);
                return;
            case 22:
                function1.invoke(value);
                return;
            case 23:
                function1.invoke(value);
                return;
            case 24:
                function1.invoke(value);
                return;
            default:
                function1.invoke(value);
                return;
        }
    }
}
