/*
 * Binds a reflective method handle to an owner class, name and descriptor, and routes its read and
 * write calls through a token dispatch. The two-argument invoke reaches the read accessor, the
 * three-argument invoke the write accessor, and any other reduced key goes to the parent
 * dispatcher.
 */
package app.ui;

public class ReflectMethodHandle extends ReflectiveMethod {

    public ReflectMethodHandle(Inspectable owner, String methodName, String methodDescriptor) {
        // Expects the owner to be a ClassHolder so its host class can be taken; other Inspectable
        // types throw ClassCastException.
        super(((ClassHolder) owner).getHostClass(), methodName, methodDescriptor, flagsOf(owner));
    }

    public ReflectMethodHandle(Class owner, String name, String descriptor, int flags) {
        super(owner, name, descriptor, flags);
    }

    // 0 for a reflected class owner, 1 otherwise
    private static int flagsOf(Inspectable classValueholder) {
        int isref = (classValueholder instanceof ReflectedClass)?1:0;
        // Computes isref XOR 1: isref 1 gives 1 AND NOT 1, which is 0, and isref 0 gives 1 AND all
        // bits set, which is 1.
        return (isref| 1) & (~isref|~ 1);
    }

    @Override
    public Object invoke(Object instance, Object arg){
        return dispatch(184970, instance, arg);
    }

    @Override
    public void invoke(Object instance, Object arg, Object value) {
        dispatch(617371, instance, arg, value);
    }

    @Override
    public Object dispatchCall(final int token, Object... args) {
        return dispatch(token, args);
    }

    private Object dispatch(int token, Object... args) {
        Object result = null;
        // The divisor comes from SlotStore.next, so which case runs depends on that value as well
        // as on the token.
        int key = token % (0x866613cd ^ SlotStore.next());
        switch (key) {
            // Read path: instance and argument are passed to readAccessor and its return value
            // becomes the result.
            case 5609: {
                Object[] callArgs = {(Object) args[0], (Object) args[1]};
                result = readAccessor().call(callArgs);
                break;
            }
            // Write path: instance, argument and value go to writeAccessor; the result stays null.
            case 6215: {
                Object[] callArgs = {(Object) args[0], (Object) args[1], (Object) args[2]};
                writeAccessor().call(callArgs);
                break;
            }
            default:
                // The parent receives the already-reduced key, not the original token.
                return super.dispatchCall(key, args);
        }
        return result;
    }
}
