/*
 * Ties a Java observer to a native counterpart obtained from NativeBridge, keeping the native
 * handle and a registered flag that are read and written only under the instance's monitor.
 * register creates the native observer once and marks the instance registered. deregister
 * unregisters it, releases the native object and clears both fields, so register can run again
 * afterwards. Incoming updates arrive as a NativeObject, are wrapped in a NativeHandle and passed
 * to the abstract overload that subclasses implement.
 */
package com.weltatro.cava;

import app.ui.NativeBridge;
import app.ui.NativeHandle;
import app.ui.SlotStore;

public abstract class BisaIdentityObserver {
    /**
     * Non-null exactly while a native observer is held; register and deregister both branch on it.
     */
    public NativeObject nativeObject = null;
    public boolean registered = false;

    private void onIdentitiesUpdated(NativeObject identities) {
        handle(584591, identities);
    }

    public abstract void onIdentitiesUpdated(NativeHandle identities);

    public native int BisaIdentityObserverJNI_Release(NativeObject nativeObject);

    private Object handle(int id, Object... args) {
        Boolean result = null;
        switch (id % (0x866613cd ^ SlotStore.keyValue())) {
            case 7: {
                NativeObject identities = (NativeObject) args[0];
                this.onIdentitiesUpdated(new NativeHandle(identities));
                break;
            }
            case 3: {
                boolean isRegistered;
                synchronized(this) {
                    isRegistered = this.registered;
                }
                result = isRegistered;
                break;
            }
            case 2: {
                synchronized(this) {
                    // Deregistering with no native object does nothing, so repeated calls have no
                    // effect.
                    if (this.nativeObject != null) {
                        this.registered = false;
                        NativeBridge.getInstance().unregisterObserver(this.nativeObject);
                        this.BisaIdentityObserverJNI_Release(this.nativeObject);
                        // Cleared after release so the released handle is not reused and a later
                        // register creates a fresh one.
                        this.nativeObject = null;
                    }
                }
                break;
            }
            case 5: {
                synchronized(this) {
                    // A second register while a native object is already held does nothing.
                    if (this.nativeObject == null) {
                        this.nativeObject = (NativeObject) NativeBridge.getInstance().registerObserver(this);
                        if (this.nativeObject == null) {
                            // When registerObserver returns null, nativeObject stays null and
                            // registered stays false before the exception is thrown.
                            throw new IllegalStateException();
                        }
                        this.registered = true;
                    }
                }
                break;
            }
        }
        return result;
    }

    public final void deregister() {
        handle(617801);
    }

    public boolean getIsRegistered() {
        // Only the branch reading registered sets a result, and that result is unboxed here.
        return (Boolean) handle(391940);
    }

    public final void register() {
        handle(252439);
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}
