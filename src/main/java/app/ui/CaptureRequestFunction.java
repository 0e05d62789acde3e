/*
 * Holds eight drawing parameters fixed at construction and, when called with a Composer and an
 * int, passes all ten values to PaintOps.paintObject and returns its result. Both invoke and
 * dispatch route through call, which chooses a case from the selector and returns null for every
 * other case.
 */
package app.ui;

public final class CaptureRequestFunction implements BinaryFunction2 {
    public final Object value;
    public final float scale;
    public final Modifier modifier;
    public final long timeoutMillis;
    public final String label;
    public final boolean enabled;
    public final int width;
    public final int height;

    public CaptureRequestFunction(Object value, float scale, Modifier modifier, long timeoutMillis, String label, boolean enabled, int width, int height) {
        this.value = value;
        this.scale = scale;
        this.modifier = modifier;
        this.timeoutMillis = timeoutMillis;
        this.label = label;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
    }

    // Selector-based dispatch; only selector 1226 does any work.
    private Object call(int selector, Object... args) {
        // The switch key is the remainder of the selector, not the selector itself, so which case
        // runs depends on the divisor derived from SeedSource.next().
        switch (selector % (0x866613cd ^ SeedSource.next())) {
            case 1226: {
                Object child = args[0];
                Object arg2 = args[1];
                // The cast and the Integer unboxing throw when args is shorter than two or holds
                // values of the wrong type or null.
                Composer captureComposer = (Composer) child;
                int newRoot = (Integer) arg2;
                return PaintOps.paintObject(value, scale, modifier, timeoutMillis, label, enabled, width, height, captureComposer, newRoot);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object child, Object arg2) {
        return call(34441, child, arg2);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return call(selector, args);
    }
}
