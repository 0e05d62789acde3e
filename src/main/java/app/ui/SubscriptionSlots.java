/*
 * Maps a subscription id to a SIM slot index. It uses a platform helper on API 29 and above and a
 * reflective lookup on older releases, and returns -1 when the id is -1 or the lookup fails.
 */
package app.ui;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SubscriptionSlots {
    /**
     * Caches the reflective lookup so it is resolved once and reused by later calls.
     */
    public static Method method;

    public static int getSlotIndex(int id) {
        if (id == -1) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return SlotIndexApi29.getSlotIndex(id);
        }
        try {
            // Older releases only expose the lookup as a hidden static method
            if (method == null) {
                final String methodName = StringKeys.reveal("",
                        (short) (SeedGenerator2.nextState() ^ 0x619a));
                method = SubscriptionManager.class.getDeclaredMethod(methodName, new Class[]{Integer.TYPE});
                method.setAccessible(true);
            }
            // The method is invoked as static with the boxed id. A null result falls through to
            // -1.
            final Object o = method.invoke(null, new Object[]{id});
            if (o != null) {
                return (int) o;
            }
        } catch (final NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
        }
        // Reached after a null result or any of the caught reflection failures.
        return -1;
    }
}
