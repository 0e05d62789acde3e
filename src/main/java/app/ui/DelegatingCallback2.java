/*
 * Wraps a SingleArgFunction so each invoke passes the wrapped function and its argument to
 * FlowOperatorsKt5.invokeDelegate and returns that result.
 */
package app.ui;

public final class DelegatingCallback2 implements SingleArgFunction {

    public final SingleArgFunction delegate;

    public DelegatingCallback2(final SingleArgFunction delegate) {
        this.delegate = delegate;
    }

    @Override
    final public Object invoke(Object parameter) {
        return FlowOperatorsKt5.invokeDelegate(delegate, parameter);
    }
}
