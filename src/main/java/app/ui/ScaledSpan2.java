/*
 * Replacement span that sizes an EmojiMetadata glyph to the paint's text height. getSize computes
 * the scale and scaled dimensions and stores them in fields, so getScale, getScaledWidth and
 * getScaledHeight return 1.0, -1 and -1 until getSize has run.
 */
package app.ui;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class ScaledSpan2 extends ReplacementSpan {
    public final EmojiMetadata span;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short scaledWidth = -1;
    public short scaledHeight = -1;
    public float scale = 1.0f;

    public ScaledSpan2(EmojiMetadata emojiMetadata) {
        short s = (short) (SeededRandom.nextValue() ^ 0xffffa792);
        short s1 = (short) (SeededRandom.nextValue() ^ 0xffffce13);
        // Decode the message used for the null check
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[length] = codec.toCodePoint(s + length + codec.fromCodePoint(codePoint) - s1);
            length++;
        }
        // Fails through Checks2.checkNotNull when emojiMetadata is null, before the field is set.
        Checks2.checkNotNull(emojiMetadata, new String(codePoints, 0, length));
        this.span = emojiMetadata;
    }

    public final int getSpanValue() {
        return getSpan().getBaseAscent();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(fontMetrics);
        Paint.FontMetricsInt fontMetricsInt2 = fontMetrics;
        // The scale makes the glyph as tall as the font: ascent -30 and descent 10 give 40, and a
        // base height of 20 gives scale 2.0, so a base width of 24 becomes 48.
        scale = (Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f) / span.getBaseHeight();
        scaledHeight = (short) (span.getBaseHeight() * scale);
        scaledWidth = (short) (span.getBaseWidth() * scale);
        // Copies the paint's metrics into the caller's holder so the line keeps the text's height;
        // a null holder is skipped.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt3 = fontMetrics;
            fontMetricsInt.ascent = fontMetricsInt3.ascent;
            fontMetricsInt.descent = fontMetricsInt3.descent;
            fontMetricsInt.top = fontMetricsInt3.top;
            fontMetricsInt.bottom = fontMetricsInt3.bottom;
        }
        return scaledWidth;
    }

    public final float getScale() {
        return this.scale;
    }

    public final int getScaledHeight() {
        return this.scaledHeight;
    }

    public final int getScaledWidth() {
        return this.scaledWidth;
    }

    public final EmojiMetadata getSpan() {
        return this.span;
    }
}
