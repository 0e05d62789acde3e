/*
 * Callback contract for receiving an EditText to set up.
 */
package app.ui;

import android.widget.EditText;

public interface EditTextBinder {
    void onBindEditText(EditText editText);
}
