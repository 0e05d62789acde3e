/*
 * Builds a StaticLayout for measuring text at width i with the given alignment and paint, copying
 * the TextView's line spacing, font padding, break strategy and hyphenation settings.
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public final class MeasuringLayoutFactory {
    public static StaticLayout createStaticLayoutForMeasuring(CharSequence charSequence, Layout.Alignment alignment, int i, int i2, TextView textView, TextPaint textPaint, DirectionComputer directionComputer) {
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, i);
        // A maxLines of -1 means no limit and maps to Integer.MAX_VALUE.
        obtain.setAlignment(alignment).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy()).setHyphenationFrequency(textView.getHyphenationFrequency()).setMaxLines(i2 == -1 ? Integer.MAX_VALUE : i2);
        try {
            // A ClassCastException here is swallowed, so the layout is still built, only without a
            // direction set by the computer.
            directionComputer.computeAndSetTextDirection(obtain, textView);
        } catch (ClassCastException unused) {
        }
        return obtain.build();
    }
}
