/*
 * Captures a list, a function and the range and layout arguments, and forwards them to
 * ContentLayout.applyListDefault along with a composer and an int. invoke and dispatch both go
 * through dispatchCall, where only remainder 1226 does work and any other selector yields null.
 */
package app.ui;

import java.util.List;

public final class ListDispatchFunction implements BinaryFunction2 {
    public final List items;
    public final SingleArgFunction source;
    public final int start;
    public final Modifier modifier;
    public final int count;
    public final int end;

    public ListDispatchFunction(List list, SingleArgFunction fn, int i, Modifier modifier, int i2, int i3) {
        items = list;
        source = fn;
        start = i;
        this.modifier = modifier;
        count = i2;
        end = i3;
    }

    // The branch is chosen from the selector modulo a runtime key.
    private Object dispatchCall(int selector, Object... args) {
        switch (selector % (0x866613cd ^ DispatchKey.value())) {
            case 1226: {
                Composer c = (Composer) args[0];
                // args[1] must be an Integer; a null there fails on unboxing.
                int changed = (Integer) args[1];
                return ContentLayout.applyListDefault(items, source, start, modifier, count, end, c, changed);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        // Passes a fixed selector, so the list layout runs only when 452950 modulo the runtime
        // divisor is 1226.
        return dispatchCall(452950, composer, intVal);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return dispatchCall(selector, args);
    }
}
