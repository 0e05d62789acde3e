/*
 * Bundles list, density, flag and size settings, and when invoked with a GridItemScope, passes all
 * of them plus that scope to RenderFunctions.render and returns the result.
 */
package app.ui;

import java.util.List;

public final class RenderOptions implements SingleArgFunction {

    public final List items;
    public final Density converter;
    public final boolean clipped;
    public final boolean enabled;
    public final boolean hidden;
    public final float radius;
    public final TouchHandler2 border;
    public final float offset;

    public RenderOptions(List items, Density converter, boolean clipped, boolean enabled, boolean hidden, float radius, TouchHandler2 border, float offset) {
        this.items = items;
        this.converter = converter;
        this.clipped = clipped;
        this.enabled = enabled;
        this.hidden = hidden;
        this.radius = radius;
        this.border = border;
        this.offset = offset;
    }

/**
 * Chooses a branch from the remainder of x modulo a value derived from KeyProvider.seed(); only
 * remainder 1225 renders, and every other remainder returns null.
 */
private Object dispatchInternal(int x, Object... args) {
        switch(x % (0x866613cd ^ KeyProvider.seed())) {
            case 1225: {
                final Object arg = args[0];
                float f = offset;
                    // The first argument must be a GridItemScope, or this cast throws
                    // ClassCastException.
                    GridItemScope scope = (GridItemScope) arg;
        final Object result = RenderFunctions.render(items, converter, clipped, enabled, hidden, radius, border, f, scope);
                return result;
            }
        default: return null;
}
    }

    @Override
    public final Object invoke(Object input) {
        // Always passes the fixed selector 386519, so invoke renders only when that selector falls
        // into the 1225 branch.
        final Object res = dispatchInternal(386519, input);
        return (Object) res;
    }

    @Override
    public Object dispatch(int x, Object... args) { return dispatchInternal(x, args);
    }
}
