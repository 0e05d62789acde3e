/*
 * Holds a function and a message listener. On each change, it passes both, along with the changed
 * BaseScope, to LinkHandler.routeLink. Both onChange and dispatch go through dispatchCase, whose
 * single case returns null; any other selector remainder does nothing.
 */
package app.ui;

public final class RequestWrapper implements PageListener {
    public final SingleArgFunction function;
    public final MessageListener4 messageListener;

    public RequestWrapper(SingleArgFunction function, MessageListener4 messageListener) {
        this.function = function;
        this.messageListener = messageListener;
    }

    private Object dispatchCase(int switchArg, Object... args) {
        switch (switchArg % (0x866613cd ^ DispatchKey.value())) {
            case 4015:
                // A non-BaseScope args[0] throws ClassCastException before any routing happens.
                BaseScope listener = (BaseScope) args[0];
                LinkHandler.routeLink(function, messageListener, listener);
                return (Object) null;
        }
        return null;
    }

    @Override
    public final void onChange(BaseScope listener) {
        dispatchCase(243163, listener);
    }

    public Object dispatch(int switchArg, Object... args) {
        return dispatchCase(switchArg, args);
    }
}
