/*
 * Forwards to EditorInfo's initial-surrounding-text methods. The setter records text along with
 * the offset at which it starts, and the getters take a length, or a length plus flags, and return
 * whatever EditorInfo yields.
 */
package app.ui;

import android.view.inputmethod.EditorInfo;

public class EditorInfoHelper {

    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence, int i) {
        editorInfo.setInitialSurroundingSubText(charSequence, i);
    }

    public static CharSequence getInitialTextBeforeCursor(EditorInfo editorInfo, int i, int i2) {
        return editorInfo.getInitialTextBeforeCursor(i, i2);
    }

    public static CharSequence getInitialSelectedText(EditorInfo editorInfo, int i) {
        return editorInfo.getInitialSelectedText(i);
    }

    public static CharSequence getInitialTextAfterCursor(EditorInfo editorInfo, int i, int i2) {
        return editorInfo.getInitialTextAfterCursor(i, i2);
    }
}
