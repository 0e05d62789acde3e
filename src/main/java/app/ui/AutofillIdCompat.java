/*
 * Holds an AutofillId in an Object-typed field and casts it back on request; toAutofillIdCompat
 * only calls the constructor.
 */
package app.ui;

import android.view.autofill.AutofillId;

public class AutofillIdCompat {
    public final Object value;
    public AutofillIdCompat(AutofillId id) {
        this.value = id;
    }
    public static AutofillIdCompat toAutofillIdCompat(AutofillId id) {
        return new AutofillIdCompat(id);
    }
    public AutofillId toAutofillId() {
        return (AutofillId) this.value;
    }
}
