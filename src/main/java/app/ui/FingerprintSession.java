/*
 * Holds a byte array and a Context and sends every ContextHost call through one selector-based
 * dispatch. The release path takes the shared lock from FingerprintUtils, records the given result
 * code, marks it ready, stores the bytes and signals one waiter on the shared condition. A thread
 * blocked on that condition can resume only after the lock is released, so all four steps are done
 * by then.
 */
package app.ui;

import android.content.Context;

import com.weltatro.bus.fingerprint.FingerprintUtils;

public class FingerprintSession implements ContextHost {
    public final byte[] bytes;
    public final Context context;

    public FingerprintSession(byte[] bytes, Context context) {
        this.bytes = bytes;
        this.context = context;
    }

    // Routes every call through one switch; the divisor is derived from a runtime seed.
    private Object dispatch(int selector, Object... args) {
        // Any remainder that matches no case returns null, so a selector that reaches no case
        // makes getContext and getBytes return null.
        switch (selector % (0x866613cd ^ Seeds.next())) {
            case 3922: {
                int code = (Integer) args[0];
                // The lock covers result, ready flag, store and signal together, and the finally
                // block releases it even if storing throws.
                FingerprintUtils.getLock().lock();
                try {
                    FingerprintUtils.setResult(code);
                    FingerprintUtils.markResultReady();
                    FingerprintStore.store(this.bytes);
                    FingerprintUtils.getCondition().signal();
                    return null;
                } finally {
                    FingerprintUtils.getLock().unlock();
                }
            }
            case 4051:
                return this.context;
            case 4074:
                return this.bytes;
            default:
                return null;
        }
    }

    @Override
    public void release(int i) {
        dispatch(203212, Integer.valueOf(i));
    }

    @Override
    public Context getContext() {
        return (Context) dispatch(183412, new Object[0]);
    }

    @Override
    public byte[] getBytes() {
        return (byte[]) dispatch(329581, new Object[0]);
    }

    @Override
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
