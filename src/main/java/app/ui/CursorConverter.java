package app.ui;

import android.database.Cursor;

public interface CursorConverter {
   CharSequence convertToString(Cursor cursor);
}
