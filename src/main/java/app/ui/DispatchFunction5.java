/*
 * Holds the arguments of a text-composing call so it can be replayed later as a two-argument
 * function of a composer and a change mask. invoke passes a fixed token to dispatch, which reduces
 * it modulo a value from SlotStore.next and only acts on one resulting key. On that key, kind
 * selects which of two composing functions receives the stored text, producer, modifier, flags,
 * spans, style and restart id together with the composer and mask.
 */
package app.ui;

public final class DispatchFunction5 implements BinaryFunction2 {

    public final ValueProducer $valueProducer;
    public final boolean $defaultEnabled;
    public final boolean $defaultSelectable;
    public final String $text;
    public final ElementModifier $modifier;
    public final ChunkSource $spans;
    public final int $style;
    public final int $restartId;
    /**
     * Selects the target: 0 calls PreviewScreens.composeStyledText, any other value calls
     * ComposePreviewsKt.createLabel.
     */
    public final int kind;

    public DispatchFunction5(String text, ValueProducer valueProducer, ElementModifier modifier, boolean defaultEnabled, boolean defaultSelectable, ChunkSource spans, int style, int restartId, int kind) {
        this.kind = kind;
        this.$text = text;
        this.$valueProducer = valueProducer;
        this.$modifier = modifier;
        this.$defaultEnabled = defaultEnabled;
        this.$defaultSelectable = defaultSelectable;
        this.$spans = spans;
        this.$style = style;
        this.$restartId = restartId;
    }

    /**
     * Expects obj to be a ComposeContext and obj2 an Integer; other types fail with a
     * ClassCastException inside dispatch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return this.dispatch(260303, obj, obj2);
    }

    @Override
    public Object dispatchCall(final int token, Object... args) {
        return this.dispatch(token, args);
    }

    private Object dispatch(int token, Object... args) {
        // The modulus depends on SlotStore.next at call time, so the same token only reaches case
        // 1226 when that value matches.
        switch (token % (0x866613cd ^ SlotStore.next())) {
            case 1226:
                Object arg0 = (Object) args[0];
                Object arg1 = (Object) args[1];
                CallResult result;
                switch (kind) {
                    case 0: {
                        ComposeContext composer = (ComposeContext) arg0;
                        int changed = (Integer) arg1;
                        result = PreviewScreens.composeStyledText(
                                $text, $valueProducer, $modifier,
                                $defaultEnabled, $defaultSelectable, $spans, $style, $restartId,
                                composer, changed);
                        break;
                    }
                    default: {
                        ComposeContext composer = (ComposeContext) arg0;
                        int changed = (Integer) arg1;
                        result = ComposePreviewsKt.createLabel(
                                $text, $valueProducer, $modifier,
                                $defaultEnabled, $defaultSelectable, $spans, $style, $restartId,
                                composer, changed);
                        break;
                    }
                }
                return result;
        }
        // Any reduced key other than 1226 yields null without calling either composing function.
        return null;
    }
}
