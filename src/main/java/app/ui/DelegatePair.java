/*
 * Holds two untyped references and casts them again on each callback. onResult passes them to
 * ScheduleHelper.schedule as a ScheduleHelper and a CameraSession. resolve passes them to
 * CallbackWrapper.apply as a CallbackWrapper and a Provider. A pair built with other types fails
 * with ClassCastException only when that callback runs.
 */
package app.ui;

public final class DelegatePair implements ResultCallback8, ResultResolver {
    public final Object first;
    public final Object second;

    public DelegatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(RequestEvent event) {
        ScheduleHelper.schedule((ScheduleHelper) this.first, (CameraSession) this.second, event);
    }

    @Override
    public Object resolve(ResultCompleter completer) {
        return CallbackWrapper.apply((CallbackWrapper) this.first, (Provider) this.second, completer);
    }
}
