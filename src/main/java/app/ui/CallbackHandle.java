/*
 * Captures eighteen values at construction and, when invoked with three more arguments, passes all
 * of them in order to ContentLayout.build and returns its result. The captured fields are final
 * and set once. invoke casts its call-time arguments to DefaultArgsInterface, Composer and
 * Integer, so arguments of other types throw ClassCastException. dispatch reaches invoke from a
 * numeric code through a modulus derived from Constants.seed().
 */
package app.ui;

import java.util.List;

public final class CallbackHandle implements Function3 {
    public final Modifier arg0;
    public final Config arg1;
    public final boolean arg2;
    public final boolean arg3;
    public final List arg4;
    public final SingleArgFunction arg5;
    public final String arg6;
    public final List arg7;
    public final List arg8;
    public final SingleArgFunction arg9;
    public final Color2 arg10;
    public final boolean arg11;
    public final boolean arg12;
    public final String arg13;
    public final List arg14;
    public final SingleArgFunction arg15;
    public final SingleArgFunction arg16;
    public final SingleArgFunction arg17;

    /**
     * Stores each argument in the field of the same position, from arg0 for the first through
     * arg17 for the last. Only references are assigned: no argument is checked or copied.
     */
    public CallbackHandle(final Modifier $receiver, final Config view, final boolean enabled, final boolean checkable, final List checkedStateMap, final SingleArgFunction clickedState, final String checkedAlpha, final List index, final List renderers, final SingleArgFunction modelList, final Color2 interactionSource, final boolean background, final boolean disabled, final String itemColor, final List buttonColor, final SingleArgFunction rippleColor, final SingleArgFunction rippleIndication, final SingleArgFunction backgroundIndication) {
        this.arg0 = $receiver;
        this.arg1 = view;
        this.arg2 = enabled;
        this.arg3 = checkable;
        this.arg4 = checkedStateMap;
        this.arg5 = clickedState;
        this.arg6 = checkedAlpha;
        this.arg7 = index;
        this.arg8 = renderers;
        this.arg9 = modelList;
        this.arg10 = interactionSource;
        this.arg11 = background;
        this.arg12 = disabled;
        this.arg13 = itemColor;
        this.arg14 = buttonColor;
        this.arg15 = rippleColor;
        this.arg16 = rippleIndication;
        this.arg17 = backgroundIndication;
    }

    @Override
    public final Object invoke(final Object c, final Object $changed, final Object $changed1) {
        return ContentLayout.build(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, this.arg15, this.arg16, this.arg17, (DefaultArgsInterface)c, (Composer)$changed, (Integer)$changed1);
    }

    @Override
    public Object dispatch(int inst, Object... params) {
        switch (inst % (0x866613CD ^ Constants.seed())) {
            case 1227:
                return this.invoke((Object)params[0], (Object)params[1], (Object)params[2]);

            default:
                return null;
        }
    }
}
