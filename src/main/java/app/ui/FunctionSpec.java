/*
 * Captures twenty-two arguments at construction and forwards them unchanged, in declaration order,
 * to CallDispatcher2.invokeWithOptions together with the composer and flags supplied at call time.
 * invoke uses a fixed selector while call passes the caller's, and both go through dispatch, which
 * acts only when the selector leaves remainder 1226 modulo a value derived from
 * SlotStore.currentSlot(), returning null otherwise.
 */
package app.ui;

import java.util.List;

public final class FunctionSpec implements BinaryFunction2 {
    public final String name;
    public final String tag;
    public final String descriptor;
    public final List params;
    public final String label;
    public final SingleArgFunction function;
    public final UiModifier rawType;
    public final String text;
    public final UiModifier modifier;
    public final UiModifier keyType;
    public final BinaryFunction2 first;
    public final BinaryFunction2 owner;
    public final FormatOption formatA;
    public final FormatOption formatB;
    public final MarkerStyle marker;
    public final Object value;
    public final BinaryFunction2 wrapper;
    public final Density2 density;
    public final boolean flag;
    public final int kind;
    public final int index;
    public final int arity;

    /**
     * Stores references only; no argument is checked or defaulted, so nulls pass straight through
     * to the dispatcher.
     */
    public FunctionSpec(String name, String tag, String descriptor, List params, String label, SingleArgFunction function, UiModifier rawType, String text, UiModifier modifier, UiModifier keyType, BinaryFunction2 first, BinaryFunction2 owner, FormatOption formatA, FormatOption formatB, MarkerStyle marker, Object value, BinaryFunction2 wrapper, Density2 density, boolean flag, int kind, int index, int arity) {
        this.name = name;
        this.tag = tag;
        this.descriptor = descriptor;
        this.params = params;
        this.label = label;
        this.function = function;
        this.rawType = rawType;
        this.text = text;
        this.modifier = modifier;
        this.keyType = keyType;
        this.first = first;
        this.owner = owner;
        this.formatA = formatA;
        this.formatB = formatB;
        this.marker = marker;
        this.value = value;
        this.wrapper = wrapper;
        this.density = density;
        this.flag = flag;
        this.kind = kind;
        this.index = index;
        this.arity = arity;
    }

    // The selector picks the call; unmatched selectors yield null
    private Object dispatch(int sel, Object... args) {
        switch (sel % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1226: {
                // args[0] must be a UiComposer and args[1] an Integer; unboxing a null flag throws
                // NullPointerException, and an array shorter than two throws
                // ArrayIndexOutOfBoundsException.
                UiComposer composer = (UiComposer) args[0];
                int flags = (Integer) args[1];
                // Argument order must match the invokeWithOptions parameters exactly, since
                // several neighbours share the types String and UiModifier and a swap would still
                // compile.
                return CallDispatcher2.invokeWithOptions(name, tag, descriptor, params, label, function, rawType, text,
                        modifier, keyType, first, owner, formatA, formatB, marker, value, wrapper, density, flag,
                        kind, index, arity, composer, flags);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The outcome depends on SlotStore.currentSlot() at the moment of the call.
        return dispatch(193873, arg1, arg2);
    }

    @Override
    public Object call(int sel, Object... args) {
        return dispatch(sel, args);
    }
}
