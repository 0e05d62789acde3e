/*
 * Loads a class and a method by names decoded at run time, then calls that method as a static
 * method with no arguments. Any exception it raises, including one that wraps the target's own
 * error, is rethrown unchecked.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodInvoker implements Runnable {
    @Override
    public final void run() {
        try {
            // This mask is built from fixed constants and is combined with the slot value to form
            // the key for decoding the class name.
            int mask = (0x72a38017 | 0x2f873010) & (~1923317783 | ~797388816);
            Class<?> targetClass = Class.forName(StringCrypt.decodeLegacy("",
                    (short) (SlotStore.slotValue() ^ (~1562675677 & mask | ~mask & 0x5d2489dd))));
            Class<?>[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            Method method = targetClass.getDeclaredMethod(CryptoUtil.loadStaticString("",
                    (short) (SlotStore.slotValue() ^ (~1184483831 & 0x469991bd | ~1184469437 & 0x4699c9f7))),
                    parameterTypes);
            try {
                method.setAccessible(true);
                // The receiver is null because the method is called as a static method, and the
                // argument array is empty to match the empty parameter list.
                method.invoke(null, arguments);
                return;
            } catch (InvocationTargetException e) {
                // The invocation wrapper is removed so that callers see the target method's own
                // exception.
                throw e.getCause();
            }
        } catch (Throwable throwable) {
            // The outer catch also covers class and method lookup failures.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
