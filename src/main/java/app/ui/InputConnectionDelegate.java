/*
 * Supplies default input behavior around an InputService: text passes through unchanged, the label
 * is empty, and every query reports no support or no match.
 */
package app.ui;

import android.view.inputmethod.EditorInfo;

public class InputConnectionDelegate {
    public final InputService service;

    public CharSequence transformText(CharSequence charSequence, int i, int i2, int i3, boolean z) {
        return charSequence;
    }

    public InputConnectionDelegate(InputService inputService) {
        this.service = inputService;
    }

    public String getLabel() {
        return "";
    }

    public void onStart(EditorInfo editorInfo) {
    }

    public boolean supportsText(CharSequence charSequence) {
        return false;
    }

    /**
     * The only method with an effect; it disconnects the service held by this delegate.
     */
    public void close() {
        this.service.disconnect();
    }

    public boolean isAllowed(CharSequence charSequence, int i) {
        return false;
    }

    /**
     * -1 means not found; countMatches likewise reports 0.
     */
    public int findIndex(CharSequence charSequence, int i) {
        return -1;
    }

    public int findLastIndex(CharSequence charSequence, int i) {
        return -1;
    }

    public int countMatches(CharSequence charSequence, int i) {
        return 0;
    }
}
