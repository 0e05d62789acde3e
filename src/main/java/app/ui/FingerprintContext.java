/*
 * Gives access to an Android Context and hands bytes to FingerprintUtils through one
 * selector-based dispatchImpl. getContext and storeBytes each pass a fixed selector, and dispatch
 * forwards any selector the caller chooses. The selector is reduced by a modulus mixed from
 * SlotStore.slot0() and matched against two cases.
 */
package app.ui;

import android.content.Context;

import com.weltatro.bus.fingerprint.FingerprintUtils;

public class FingerprintContext implements FingerprintHost {
    public final Context context;

    public FingerprintContext(Context context) {
        this.context = context;
    }

    // Selector is reduced by a runtime-derived modulus before dispatching
    private Object dispatchImpl(int i, Object... os) {
        Object result = null;
        // Unmatched remainders fall to default and return null, so getContext returns null unless
        // its selector reduces to 4051.
        switch (i % (0x866613cd ^ SlotStore.slot0())) {
            case 4051:
                result = context;
                break;
            case 5241:
                // os[0] must be a byte array here, or the cast throws ClassCastException.
                byte[] data = (byte[]) os[0];
                // Hand the bytes over under the shared lock and wake the waiting side
                FingerprintUtils.getLock().lock();
                // Writing, processing and signalling all happen while the lock is held. The
                // finally block releases the lock even if writeBytes or process throws.
                try {
                    FingerprintUtils.writeBytes(data);
                    FingerprintUtils.process();
                    FingerprintUtils.getCondition().signal();
                } finally {
                    FingerprintUtils.getLock().unlock();
                }
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public Context getContext() {
        return (Context) dispatchImpl(648422);
    }

    @Override
    public void storeBytes(byte[] bytes) {
        dispatchImpl(662898, new Object[]{bytes});
    }

    @Override
    public Object dispatch(int i, Object... os) {
        return dispatchImpl(i, os);
    }
}
