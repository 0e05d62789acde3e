/*
 * Runnable holding a typeface and its callback; running it reports the typeface as loaded through
 * onFontLoaded.
 */
package app.ui;

import android.graphics.Typeface;

public class TypefaceApplier implements Runnable {
    public final ResultHandler4 host;
    public final FontResultCodes resultCodes;
    public final Typeface typeface;

    public TypefaceApplier(ResultHandler4 resultHandler4, FontResultCodes fontResultCodes, Typeface typeface) {
        this.host = resultHandler4;
        this.resultCodes = fontResultCodes;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // Calls onFontLoaded on whichever thread runs this Runnable.
        this.resultCodes.onFontLoaded(this.typeface);
    }
}
