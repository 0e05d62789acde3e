/*
 * Binds a name, descriptor, source, return-type function, modifier, index and length so they can
 * later be handed, with a composer and flags, to one of two builders. The constructor used fixes
 * kind: the List form sets 0 and routes to LabelRenderer.renderLabel, the FocusHandle form sets 1
 * and routes to FocusedContent.buildFocused. Both invoke and call funnel into dispatch.
 */
package app.ui;

import java.util.List;

public final class FunctionCall implements BinaryFunction2 {
    public final int kind;
    public final String name;
    public final String descriptor;
    public final Object source;
    public final SingleArgFunction returnType;
    public final UiModifier modifier;
    public final int index;
    public final int length;

    public FunctionCall(String name, String descriptor, FocusHandle focusHandle, SingleArgFunction returnType, UiModifier modifier, int index, int length) {
        this.kind = 1;
        this.name = name;
        this.descriptor = descriptor;
        this.source = focusHandle;
        this.returnType = returnType;
        this.modifier = modifier;
        this.index = index;
        this.length = length;
    }

    // The selector picks the call; unmatched selectors yield null
    private Object dispatch(int sel, Object... args) {
        switch (sel % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1226: {
                // args[0] is cast to UiComposer and args[1] unboxed from Integer, so a null flag
                // throws NullPointerException and fewer than two arguments throw
                // ArrayIndexOutOfBoundsException.
                Object composerArg = args[0];
                Object flagsArg = args[1];
                CallResult result;
                // Any kind other than 0 takes the focused path, and source is cast back to the
                // type its constructor accepted.
                switch (this.kind) {
                    case 0:
                        result = LabelRenderer.renderLabel(this.name, (List) this.source, this.descriptor, this.returnType, this.modifier, this.index, this.length, (UiComposer) composerArg, ((Integer) flagsArg).intValue());
                        break;
                    default:
                        result = FocusedContent.buildFocused(this.name, this.descriptor, (FocusHandle) this.source, this.returnType, this.modifier, this.index, this.length, (UiComposer) composerArg, ((Integer) flagsArg).intValue());
                        break;
                }
                return result;
            }
            default:
                return null;
        }
    }

    public FunctionCall(String name, List list, String descriptor, SingleArgFunction returnType, UiModifier modifier, int index, int length) {
        this.kind = 0;
        this.name = name;
        this.source = list;
        this.descriptor = descriptor;
        this.returnType = returnType;
        this.modifier = modifier;
        this.index = index;
        this.length = length;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Uses a fixed selector; whether it reaches the call depends on the current slot value.
        return dispatch(419735, arg1, arg2);
    }

    @Override
    public Object call(int sel, Object... args) {
        return dispatch(sel, args);
    }
}
