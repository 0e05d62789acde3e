/*
 * A two-argument function that builds a value from a stored int operand plus a Composer and an int
 * changed value. kind chooses among eighteen factory calls and a fallback. invoke and
 * dispatchObject both route through dispatch, which first reduces the code by a modulus derived
 * from SlotStore.slotKey and acts on only one remainder.
 */
package app.ui;

public final class IndexedOperation implements BinaryFunction2 {
    /**
     * Fixed at construction; selects the factory in dispatch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever factory kind selects.
     */
    public final int operand;

    /**
     * The parameter order is operand then kind, the reverse of the field assignments, so callers
     * pass the operand first: new IndexedOperation(5, 12) stores operand 5 and routes to
     * TextFieldKt.create.
     */
    public IndexedOperation(int operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    // Routes a dispatch code to its action; the kind selects the factory to call.
    private Object dispatch(int code, Object ... args) {
        // The modulus combines a constant with SlotStore.slotKey, so which codes match depends on
        // that key; every remainder other than 1226 returns null without touching args.
        switch (code % (0x866613cd ^ SlotStore.slotKey())) {
            case 1226: {
                Unit instance;
                // args[0] must be a Composer and args[1] an Integer, or the casts below throw
                // ClassCastException; fewer than two args throws ArrayIndexOutOfBoundsException.
                Object argument = args[0];
                Object argument2 = args[1];
                int key = this.kind;
                Composer composer = (Composer)argument;
                int changed = ((Integer)argument2).intValue();
                switch (key) {
                    case 17: {
                        instance = TextSpanFactory.emit(this.operand, composer, changed);
                        break;
                    }
                    case 16: {
                        instance = TextSpanFactory.makeTextSpan(this.operand, composer, changed);
                        break;
                    }
                    case 15: {
                        instance = TextSpanFactory.render(this.operand, composer, changed);
                        break;
                    }
                    case 14: {
                        instance = TextSpanFactory.create(this.operand, composer, changed);
                        break;
                    }
                    case 13: {
                        instance = ListContentKt.create(this.operand, composer, changed);
                        break;
                    }
                    case 12: {
                        instance = TextFieldKt.create(this.operand, composer, changed);
                        break;
                    }
                    case 11: {
                        instance = CallDispatcher2.create(this.operand, composer, changed);
                        break;
                    }
                    case 10: {
                        instance = InvokeTarget.create(this.operand, composer, changed);
                        break;
                    }
                    case 9: {
                        instance = ElementFactoryKt.create(this.operand, composer, changed);
                        break;
                    }
                    case 8: {
                        instance = CommandDispatcher.create(this.operand, composer, changed);
                        break;
                    }
                    case 7: {
                        instance = GridItems.create(this.operand, composer, changed);
                        break;
                    }
                    case 6: {
                        instance = SystemBarsKt.createIntHolder(this.operand, composer, changed);
                        break;
                    }
                    case 5: {
                        instance = LayoutHelper2.createIconRun(this.operand, composer, changed);
                        break;
                    }
                    case 4: {
                        instance = PaintOps.create(this.operand, composer, changed);
                        break;
                    }
                    case 3: {
                        instance = ComposeLabels.createLabel(this.operand, composer, changed);
                        break;
                    }
                    case 2: {
                        instance = ComposeRuntimeKt.create(this.operand, composer, changed);
                        break;
                    }
                    case 1: {
                        instance = NodeWalker.create(this.operand, composer, changed);
                        break;
                    }
                    case 0: {
                        instance = Dispatcher23.create(this.operand, composer, changed);
                        break;
                    }
                    default: {
                        // Any kind outside 0 to 17, such as 18 or -1, falls back to
                        // NodeRenderer.create.
                        instance = NodeRenderer.create(this.operand, composer, changed);
                    }
                }
                return instance;
            }
        }
        return null;
    }

    @Override
    public final Object invoke(Object argument, Object argument2) {
        // Sends a fixed code with both call arguments in order, so the composer becomes args[0]
        // and the changed value args[1].
        return this.dispatch(107514, argument, argument2);
    }

    @Override
    public Object dispatchObject(int code, Object ... args) {
        return this.dispatch(code, args);
    }
}
