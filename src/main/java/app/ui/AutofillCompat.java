/*
 * Returns the autofill id that the given View reports, which needs API level 26 or later.
 */
package app.ui;

import android.view.View;
import android.view.autofill.AutofillId;

public class AutofillCompat {
    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }
}
