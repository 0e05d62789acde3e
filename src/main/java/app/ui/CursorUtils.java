/*
 * Passes a cursor and a lock flag unchanged to CursorWindowSupport.setWindow.
 */
package app.ui;

import android.database.sqlite.SQLiteCursor;

public final class CursorUtils {
    public static void setWindow(SQLiteCursor cursor, boolean lock) {
        CursorWindowSupport.setWindow(cursor, lock);
    }
}
