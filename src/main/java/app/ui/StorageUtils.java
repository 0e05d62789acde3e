/*
 * Returns the context's external media directories through a single static call.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File[] getMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }

}
