/*
 * Two-argument function that renders one UI element. invoke treats its first argument as the
 * composer and unboxes the second as the changed mask, then forwards both, along with the stored
 * item, modifier, callback and two flag values, to one of three TransitionHelper render methods
 * chosen by kind.
 */
package app.ui;

public final class DispatchFunction22 implements BinaryFunction2 {
    public final int kind;
    public final Object item;
    public final ViewModifier modifier;
    public final Marker25 callback;
    /**
     * changedFlags and defaultFlags pass through untouched as the two ints ahead of the composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DispatchFunction22(Object item, ViewModifier modifier, Marker25 callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.modifier = modifier;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The second argument must be a non-null Integer; unboxing a null throws
                // NullPointerException.
                return TransitionHelper.render(this.item, this.modifier, (SingleArgFunction) this.callback, this.changedFlags, this.defaultFlags, (UiComposer) composer, ((Integer) changed).intValue());
            case 1:
                return TransitionHelper.renderAlternate(this.item, this.modifier, (SingleArgFunction) this.callback, this.changedFlags, this.defaultFlags, (UiComposer) composer, ((Integer) changed).intValue());
            // Any kind other than 0 or 1 lands here, and it needs item to be an ActionSpec and
            // callback a ValueProducer, or the casts fail.
            default:
                return TransitionHelper.renderAction((ActionSpec) this.item, this.modifier, (ValueProducer) this.callback, this.changedFlags, this.defaultFlags, (UiComposer) composer, ((Integer) changed).intValue());
        }
    }
}
