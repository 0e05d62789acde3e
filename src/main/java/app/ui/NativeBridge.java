/*
 * A single shared instance forwards the adding and removing of identity observers to the object
 * from CavaLib.createInstance(). It returns each call's result unchanged.
 */
package app.ui;

import com.weltatro.cava.BisaIdentityObserver;
import com.weltatro.cava.CavaLib;
import com.weltatro.cava.NativeObject;

/** Hands identity observers to the native library through the one CavaLib. */
public final class NativeBridge {
    /**
     * It is created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static final NativeBridge INSTANCE = new NativeBridge();

    private NativeBridge() {
    }

    public static NativeBridge getInstance() {
        return INSTANCE;
    }

    /**
     * createInstance() is called again on each registration, and the result of AddIdentityObserver
     * is returned as is.
     */
    public Object registerObserver(BisaIdentityObserver observer) {
        return CavaLib.createInstance().AddIdentityObserver(observer);
    }

    public int unregisterObserver(NativeObject nativeObject) {
        return CavaLib.createInstance().RemoveIdentityObserver(nativeObject);
    }
}
