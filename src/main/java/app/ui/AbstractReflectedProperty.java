/*
 * Abstract mutable property whose concrete accessors each call handleCall with a fixed id.
 * handleCall takes the id modulo a value derived from SlotStore.current() and switches on the
 * remainder. Matching cases read this object's own descriptor, callable or get(), forward to the
 * same accessor on getReflected() cast to MutableProperty, or call CallableHelper.resolve. Every
 * other remainder goes to CallableBase.dispatch. Subclasses supply get and set.
 */
package app.ui;

public abstract class AbstractReflectedProperty extends CallableBase implements MutableProperty {
    public AbstractReflectedProperty() {

    }

    public AbstractReflectedProperty(Object receiver) {
        super(receiver);
    }

    public AbstractReflectedProperty(Object receiver, Class owner, String name, String signature, final int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /**
     * super.dispatch receives the remainder, not the original id, together with the unchanged
     * args.
     */
    private Object handleCall(final int id, final Object... args) {
        final int index = id % (0x866613cd ^ SlotStore.current());
        return switch (index) {
            // These branches throw ClassCastException if getReflected() returns something that is
            // not a MutableProperty.
            case 2900 -> ((MutableProperty) getReflected()).getValue();
            case 871 -> getDescriptor();
            case 1224 -> get();
            case 6086 -> getCallable();
            case 4690 -> ((MutableProperty) getReflected()).getCallable();
            case 5677 -> ((MutableProperty) getReflected()).getDescriptor();
            case 3 -> CallableHelper.resolve(this);
            default -> super.dispatch(index, args);
        };
    }

    @Override
    public ReflectedObject computeReflected() {
        return (ReflectedObject) handleCall(391940);
    }

    @Override
    public abstract Object get();

    @Override
    public ReflectFunction getGetter() {
        return (ReflectFunction) handleCall(631956);
    }

    @Override
    public Object invoke() {
        return (Object) handleCall(140727);
    }

    @Override
    public abstract void set(Object value);

    @Override
    public Object getValue() {
        return (Object) handleCall(149046);
    }

    @Override
    public ReflectiveCallable getCallable() {
        return (ReflectiveCallable) handleCall(489629);
    }

    @Override
    public ReflectiveCallable2 getDescriptor() {
        return (ReflectiveCallable2) handleCall(410900);
    }

    @Override
    public Object dispatch(final int id, final Object... args) {
        return handleCall(id, args);
    }

    @Override
    public ReflectedFunction getFunction() {
        return (ReflectedFunction) handleCall(185447);
    }
}
