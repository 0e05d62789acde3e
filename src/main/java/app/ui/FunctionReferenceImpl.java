/*
 * Wraps a named function for FunctionReferenceBase. The first two constructors pass
 * ReceiverKind.NO_RECEIVER, the third passes the caller's receiver, and vararg calls go straight
 * to the base class.
 */
package app.ui;

public class FunctionReferenceImpl extends FunctionReferenceBase {

    public FunctionReferenceImpl(int i, Inspectable inspectable, String name, String signature) {
        // The owner class comes from casting the inspectable to ClassHolder. The flags are 0 for a
        // ReflectedClass and 1 for anything else.
        super(i, ReceiverKind.NO_RECEIVER, ((ClassHolder) inspectable).getHostClass(), name, signature, !(inspectable instanceof ReflectedClass) ? 1 : 0);
    }

    public FunctionReferenceImpl(int i, Class<?> ownerClass, String name, String signature, int flags) {
        super(i, ReceiverKind.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    public FunctionReferenceImpl(int i, Object receiver, Class<?> ownerClass, String name, String signature, int flags) {
        super(i, receiver, ownerClass, name, signature, flags);
    }

    @Override
    public Object invokeVararg(int opcode, Object... args) {
        return super.invokeVararg(opcode, args);
    }
}
