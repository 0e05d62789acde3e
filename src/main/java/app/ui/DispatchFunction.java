/*
 * Captures a label, spec, modifier, enabled flag and start and end bounds so a two-argument call
 * can render them with a given RenderContext and integer. Both invoke and call go through
 * dispatch. Dispatch acts on only one case of the id modulo a SlotStore-derived value and returns
 * null otherwise. Kind zero uses PreviewScreens.composeStyledTextShort, and any other kind uses
 * ComposePreviewsKt.createShortLabel; both receive the same eight arguments in the same order.
 */
package app.ui;

public final class DispatchFunction implements BinaryFunction2 {
    public final int kind;
    public final String label;
    public final ElementModifier modifier;
    public final ValueProducer spec;
    public final boolean enabled;
    public final int start;
    public final int end;

    public DispatchFunction(String label, ValueProducer spec, ElementModifier modifier, boolean enabled,
                             int start, int end, int kind) {
        this.kind = kind;
        this.label = label;
        this.spec = spec;
        this.modifier = modifier;
        this.enabled = enabled;
        this.start = start;
        this.end = end;
    }

    // Routes the call by its id; the kind picks which renderer is used.
    private Object dispatch(int i, Object... objArr) {
        EmptyResult method_result;
        switch (i % (SlotStore.nextValue() ^ 0x866613cd)) {
            case 1226:
                // The first argument must be a RenderContext and the second an Integer; a wrong
                // type throws ClassCastException, and a null second argument throws on intValue.
                Object first = objArr[0];
                Object second = objArr[1];
                switch (this.kind) {
                    case 0:
                        method_result = PreviewScreens.composeStyledTextShort(this.label, this.spec, this.modifier,
                                this.enabled, this.start, this.end, (RenderContext) first, ((Integer) second).intValue());
                        break;
                    default:
                        method_result = ComposePreviewsKt.createShortLabel(this.label, this.spec, this.modifier,
                                this.enabled, this.start, this.end, (RenderContext) first, ((Integer) second).intValue());
                        break;
                }
                return method_result;
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passes both arguments through in order; an id that misses the handled case makes invoke
        // return null.
        Object rv = dispatch(379877, obj, obj2);
        return rv;
    }

    @Override
    public Object call(int id, Object... args) {
        return dispatch(id, args);
    }

}
