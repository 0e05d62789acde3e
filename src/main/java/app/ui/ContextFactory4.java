/*
 * Implements LayoutFactory by routing createLayout through a code-keyed dispatch to
 * ConverterFactory.createConverter, passing the context, value and set along.
 */
package app.ui;

import android.content.Context;

import java.util.Set;

public final class ContextFactory4 implements LayoutFactory {
    private Object dispatch(int code, Object... args) throws CheckedException {
        // The code is reduced modulo a value derived from SlotStore.seed(). Only a remainder of
        // 6549 builds a converter; any other remainder returns null, and createLayout then returns
        // null too.
        switch (code % (0x866613cd ^ SlotStore.seed())) {
            default:
                return null;
            case 6549:
                Context context = (Context) args[0];
                Set set = (Set) args[2];
                return ConverterFactory.createConverter(context, args[1], set);
        }
    }

    public Object xposedCallHandler(int code, Object... args) throws CheckedException {
        return dispatch(code, args);
    }

    @Override // app.ui.LayoutFactory
    public final LayoutResolver createLayout(Context context, Object value, Set set) throws CheckedException {
        return (LayoutResolver) dispatch(172624, context, value, set);
    }
}
