/*
 * Creates a named CursorWindow of the given byte size by delegating to CursorWindowCreator.
 */
package app.ui;

import android.database.CursorWindow;

public final class CursorWindowFactory {

    public static CursorWindow create(String name, long windowSizeBytes) {
        return CursorWindowCreator.create(name, windowSizeBytes);
    }
}
