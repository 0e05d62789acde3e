/*
 * Abstract property reference taking two receivers, whose public accessors each route through one
 * dispatch method keyed by an integer id. Subclasses supply compute; the other operations either
 * call compute, build a getter through PropertyHelper, or forward to the TwoReceiverProperty
 * returned by getReflected_2. Remainders not handled here pass on to the superclass dispatcher.
 */
package app.ui;

public abstract class ReflectiveProperty
extends PropertyReferenceBase
implements TwoReceiverProperty {
    public ReflectiveProperty() {
    }

    public ReflectiveProperty(Class owner, String name, String signature, int propertyFlags) {
        // Binds no receiver, so both receivers must be passed on each call.
        super(CallableReferences.NO_RECEIVER, owner, name, signature, propertyFlags);
    }

    @Override
    public abstract Object compute(Object first, Object second);

    @Override
    public ReflectedType computeReflected() {
        return (ReflectedType)this.dispatch(484942, new Object[0]);
    }

    @Override
    public Getter getGetter_2() {
        return (Getter)this.dispatch(512382, new Object[0]);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.dispatch(333376, first, second);
    }

    @Override
    public Object computeWith(Object first, Object second) {
        return this.dispatch(417012, first, second);
    }

    @Override
    public ReflectCallable getCallable() {
        Object object = this.dispatch(11934, new Object[0]);
        return (ReflectCallable)object;
    }

    @Override
    public Object callDispatch(int id, Object ... args) {
        return this.dispatch(id, args);
    }

    private Object dispatch(int id, Object ... args) {
        // The divisor is mixed from SlotStore at run time, and the cases match on the remainder.
        int index = id % (0x866613cd ^ SlotStore.value());
        switch (index) {
            case 3: {
                Object object = PropertyHelper.createGetter(this);
                return object;
            }
            case 871: {
                Object object = this.getCallable();
                return object;
            }
            case 1226: {
                Object object = this.compute(args[0], args[1]);
                return object;
            }
            case 5146: {
                // Forwards the computation to the reflected property, which must implement
                // TwoReceiverProperty or the cast throws ClassCastException.
                Object object = (Object)((TwoReceiverProperty)this.getReflected_2()).computeWith(args[0], args[1]);
                return object;
            }
            case 5291: {
                Object object = ((TwoReceiverProperty)this.getReflected_2()).getCallable();
                return object;
            }
        }
        // Passes the remainder, not the original id, on to the superclass.
        return super.callDispatch(index, args);
    }
}
