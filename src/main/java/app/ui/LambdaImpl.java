/*
 * Binds one of two fixed argument sets to a two-argument function. Each call passes a Composer and
 * an Integer flags value, then renders a text field or a DOM node.
 */
package app.ui;

import org.w3c.dom.Node;

public final class LambdaImpl implements BinaryFunction2 {
    /**
     * 0 means first and second hold Strings for TextFieldKt.createField, and 1 means they hold a
     * Node and a Modifier for NodeRenderer.applyNode.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flagA;
    public final boolean flagB;
    public final int indexOne;
    public final int indexTwo;

    public LambdaImpl(boolean flagA, boolean flagB, String name, String className, int line, int offset) {
        this.kind = 0;
        this.flagA = flagA;
        this.flagB = flagB;
        this.first = name;
        this.second = className;
        this.indexOne = line;
        this.indexTwo = offset;
    }

    /**
     * The Node constructor sets kind 1, so dispatch takes its default branch.
     */
    public LambdaImpl(Node node, Modifier modifier, boolean flagA, boolean flagB, int indexOne, int indexTwo) {
        this.kind = 1;
        this.first = node;
        this.second = modifier;
        this.flagA = flagA;
        this.flagB = flagB;
        this.indexOne = indexOne;
        this.indexTwo = indexTwo;
    }

    private Object dispatch(int opcode, Object... args) {
        // The opcode is taken modulo a value built from SlotStore.nextSlot() and a constant. Only
        // remainder 1226 is handled; any other remainder skips the switch and returns null.
        switch (opcode % (0x866613cd ^ SlotStore.nextSlot())) {
            case 1226 -> {
                // The caller must pass a Composer first and a boxed Integer second, or the casts
                // and unboxing throw.
                Composer composer = (Composer) args[0];
                int flags = ((Integer) args[1]).intValue();
                return switch (this.kind) {
                    case 0 -> TextFieldKt.createField(
                            this.flagA,
                            this.flagB,
                            (String) this.first,
                            (String) this.second,
                            this.indexOne,
                            this.indexTwo,
                            composer,
                            flags
                    );
                    default -> NodeRenderer.applyNode(
                            (Node) this.first,
                            (Modifier) this.second,
                            this.flagA,
                            this.flagB,
                            this.indexOne,
                            this.indexTwo,
                            composer,
                            flags
                    );
                };
            }
        }
        return null;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // invoke and invokeVararg share dispatch. invoke always supplies the fixed opcode 54370
        // with its two arguments.
        return dispatch(54370, arg1, arg2);
    }

    @Override
    public Object invokeVararg(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
