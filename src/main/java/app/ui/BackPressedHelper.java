/*
 * Bridges back-press handling to the platform dispatcher via ApiCompat; register returns the
 * wrapper callback that must later be passed to unregister on the same dispatcher.
 */
package app.ui;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackPressedHelper {

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity owner) {
        return ApiCompat.getActivityBackDispatcher(owner);
    }

    /**
     * Fails with NullPointerException on a null callback before anything is registered.
     */
    public static OnBackInvokedCallback registerOnBackPressedCallback(Object dispatcher, ActionHost2 callback) {
        Objects.requireNonNull(callback);
        BackCallback nCallback = new BackCallback(callback);
        ApiCompat.registerCallback(ApiCompat.asBackDispatcher(dispatcher), nCallback);
        return nCallback;
    }

    /**
     * Both arguments arrive as Object and are converted through ApiCompat before removal.
     */
    public static void unregisterOnBackInvokedCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback nCall = ApiCompat.asOnBackInvokedCallback(callback);
        ApiCompat.unregisterCallback(ApiCompat.asBackDispatcher(dispatcher), nCall);
    }

}
