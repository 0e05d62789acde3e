/*
 * A callback pair: one method receives a successful value and the other receives the failure.
 */
package app.ui;

public interface Callback3<T> {
    void onSuccess(T value);
    void onError(Throwable throwable);
}
