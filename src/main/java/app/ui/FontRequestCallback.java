/*
 * Receives a retrieved typeface and may restyle it to a requested weight and italic flag. It then
 * hands the typeface, together with the stored weak reference, to the owner. Retrieval failures
 * are ignored.
 */
package app.ui;

import android.graphics.Typeface;

import java.lang.ref.WeakReference;

public class FontRequestCallback extends FontResultCallback {
    public final ResultTarget owner;
    public final int weight;
    public final int flags;
    public final WeakReference reference;

    public FontRequestCallback(ResultTarget owner, int weight, int flags, WeakReference reference) {
        this.owner = owner;
        this.weight = weight;
        this.flags = flags;
        this.reference = reference;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        final int weight = this.weight;
        Typeface styledFont = typeface;
        // A weight of -1 delivers the typeface as retrieved. Otherwise the bit with value 2 in
        // flags selects italic, so flags 3 gives italic and flags 1 does not.
        if (weight != -1) {
            final boolean italic = (flags & 2) != 0;
            styledFont = FontUtils.applyStyle(typeface, weight, italic);
        }
        owner.deliverTypeface(reference, styledFont);
    }
}
