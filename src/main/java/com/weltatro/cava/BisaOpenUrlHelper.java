/*
 * Opens a URL with an implicit intent through a Context that initialize stores in a static field.
 * initialize must run before openUrlInDefaultBrowser, because the start call uses appContext. Both
 * public methods pass fixed codes to dispatchers that switch on the remainder modulo a divisor
 * derived from DispatchKey.
 */
package com.weltatro.cava;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.DispatchKey;
import vh.CharCodec;
import app.ui.CodePointIterator;
import app.ui.StringKeySeed;

public class BisaOpenUrlHelper {
    /**
     * Static, so one context serves every instance.
     */
    public static Context appContext;

    public static Object dispatchStatic(int operation, Object... args) {
        switch (operation % (0xe15c9796 ^ DispatchKey.current())) {
            case 3:
                // The only case that stores the context; other remainders do nothing.
                appContext = (Context) args[0];
                return null;
            default:
                return null;
        }
    }

    /**
     * Stores the context used to open URLs.
     */
    public static void initialize(Context app) {
        dispatchStatic(368739, app);
    }

    private Object dispatchLocal(int operation, Object... args) {
        switch (operation % (0xe15c9796 ^ DispatchKey.current())) {
            case 1: {
                String url = (String) args[0];
                // A null or empty URL is ignored.
                if (url != null && url.length() > 0) {
                    Intent intent = new Intent();
                    short mask = (short) (StringKeySeed.value() ^ 0x4c81);
                    // Decodes the intent action.
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // (mask & index) + (mask | index) equals mask + index; for example mask 5
                        // and index 3 give 1 + 7 = 8, which is subtracted from the value.
                        codePoints[index] = codec.fromValue(codec.toValue(codePoint) - ((mask & index) + (mask | index)));
                        index++;
                    }
                    intent.setAction(new String(codePoints, 0, index));
                    intent.setData(Uri.parse(url));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
                    // is started from a non-activity context.
                    intent.setFlags(268435456);
                    try {
                        // If no application can handle the intent, the exception is caught and
                        // nothing else happens.
                        appContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No application can open the URL.
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Attempts to open URL in default web browser.
     * @param url URL to be opened.
     */
    public void openUrlInDefaultBrowser(String url) {
        dispatchLocal(311122, url);
    }

    public Object dispatch(int operation, Object... args) {
        return dispatchLocal(operation, args);
    }

}
