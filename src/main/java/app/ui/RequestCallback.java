package app.ui;

import android.os.Bundle;

/**
 * Callback contract with start, data, result and end notifications, each carrying a string
 * argument.
 */
public interface RequestCallback {
    void onData(String str, Bundle bundle);

    void onEnd(String str);

    void onResult(String str, CallbackOwner owner, ResultHandler handler);

    void onStart(String str);
}
