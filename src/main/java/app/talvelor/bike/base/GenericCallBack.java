/*
 * Receives a result as a status code plus an untyped data object.
 */
package app.talvelor.bike.base;

public interface GenericCallBack<T> {
    void onResult(int statusCode, Object data);
}
