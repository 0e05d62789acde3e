/*
 * Reflective property accessor whose get, set and invoke all pass through one dispatch method. It
 * reduces the call code to a selector, runs the getter or setter callable for the two known
 * selectors, and hands any other selector to the superclass.
 */
package app.ui;

public class PropertyAccessor6 extends AbstractReflectedProperty {
    public PropertyAccessor6(Inspectable classInfo, String propertyName, String options) {
        super(ReceiverKind.NO_RECEIVER, ((ClassHolder) classInfo).getHostClass(), propertyName, options, classInfo instanceof ReflectedClass ? 0 : 1);
    }

    // routes a call by its selector code
    private Object dispatch(int i, Object... objArr) {
        Object ret = null;
        // The divisor is computed at run time, so the codes used by get() and set() only work if
        // they reduce to 704 and 2040 under it.
        int selector = i % (0x866613cd ^ ModulusSource.get());
        switch (selector) {
            case 704:
                ret = getterCallable().call();
                break;
            case 2040:
                // Only the first extra argument reaches the setter.
                setterCallable().call(new Object[]{objArr[0]});
                break;
            default:
                // The superclass receives the reduced selector, not the original code.
                return super.invoke(selector, objArr);
        }
        return ret;
    }

    @Override
    public Object get() {
        return dispatch(472357);
    }

    @Override
    public void set(Object obj) {
        dispatch(540123, obj);
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    public PropertyAccessor6(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    public PropertyAccessor6(Class cls, String str, String str2, int i) {
        super(ReceiverKind.NO_RECEIVER, cls, str, str2, i);
    }
}
