/*
 * Holds a static map helper that applies a function to the data inside a successful Result. It
 * gives back a new Success that wraps the function's output. It returns a Failure or Loading as
 * the same object.
 */
package app.talvelor.bike.models;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ResultKt {
    // Failure and Loading carry no data, so they are passed through unchanged
    public static final <T, R> Result<R> map(Result<? extends T> result, Function1<? super T, ? extends R> function) {
        if (result instanceof Result.Success) {
            return new Result.Success<>(function.invoke(((Result.Success<? extends T>) result).getData()));
        }
        if (result instanceof Result.Failure || result instanceof Result.Loading) {
            // The cast returns the same instance under the new type parameter, and no object is
            // created.
            return (Result<R>) result;
        } else {
            // Any other Result subtype, or a null result, since instanceof is false for null, ends
            // in NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }
}
