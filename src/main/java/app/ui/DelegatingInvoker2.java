/*
 * Captures ten arguments for a NodeFactory.createBox call and supplies them, together with a
 * ComposeContext and change flags, when invoked as a two-argument function. Both invoke and
 * dispatch funnel into dispatchCase, which picks a branch from the selector's remainder modulo a
 * value derived from DispatchKey.
 */
package app.ui;

public final class DelegatingInvoker2 implements BinaryFunction2 {
    public final Object value;
    public final String label;
    public final boolean selected;
    public final Modifier modifier;
    public final CornerRadii listener;
    public final ValueProducer producer;
    public final float weight;
    public final boolean visible;
    public final int width;
    public final int height;

    public DelegatingInvoker2(Object value, String label, boolean selected, Modifier modifier,
                              CornerRadii listener,
                              ValueProducer producer, float weight, boolean visible, int width, int height) {
        this.value = value;
        this.label = label;
        this.selected = selected;
        this.modifier = modifier;
        this.listener = listener;
        this.producer = producer;
        this.weight = weight;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    private Object dispatchCase(int switchArg, Object... args) {
        // Only one remainder is handled; any other falls through to null, so a mismatched selector
        // yields null instead of an error.
        switch (switchArg % (0x866613cd ^ DispatchKey.value())) {
            case 1226:
                // args[0] must be a ComposeContext and args[1] an Integer; other types throw
                // ClassCastException, and a null args[1] throws a NullPointerException on
                // unboxing.
                ComposeContext composer = (ComposeContext) args[0];
                int changed = (Integer) args[1];
                return NodeFactory.createBox(value, label, selected, modifier, listener, producer, weight, visible,
                        width, height, composer, changed);
        }
        return null;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Passes a fixed selector so that arg1 and arg2 arrive as the composer and the change
        // flags.
        return (Object) dispatchCase(293518, arg1, arg2);
    }

    @Override
    public Object dispatch(int switchArg, Object... args) {
        return dispatchCase(switchArg, args);
    }
}
