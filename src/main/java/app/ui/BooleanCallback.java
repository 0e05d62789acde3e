/*
 * Passes a Boolean callback's outcome on to a RequestHandler. An error goes to fail and a result
 * goes to succeed, each on the handler returned by RequestHandler.unwrap.
 */
package app.ui;

public class BooleanCallback implements ResultCallback<Boolean> {
    public final RequestHandler handler;

    public BooleanCallback(RequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Throwable e) {
        RequestHandler.unwrap(handler).fail(e);
    }

    @Override
    public void onSuccess(Boolean b) {
        RequestHandler.unwrap(handler).succeed(b);
    }
}
