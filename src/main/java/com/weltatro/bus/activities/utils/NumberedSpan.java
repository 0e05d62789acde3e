/*
 * Leading-margin span that indents every line of its paragraph by a fixed margin and draws a text
 * label inside that margin on the paragraph's first line only. The constructors build the label
 * with seeded decoding helpers, and the two-int constructor puts a number in front of it. The span
 * type id is a single static value, resolved once when the class loads and shared by all
 * instances. Parceling writes the margin plus two zero ints, and the Parcel constructor reads them
 * back in the same order.
 */
package com.weltatro.bus.activities.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import app.ui.CacheUtils;
import app.ui.CharDecoder;
import app.ui.CodePointIterator;
import app.ui.RandomSource;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.SeededRandom;
import app.ui.Seeds;
import app.ui.StringCrypt;
import app.ui.ZipEntryVerifier;

public class NumberedSpan implements LeadingMarginSpan, ParcelableSpan {
    public static final int DEFAULT_MARGIN = 10;
    /**
     * Shared by every instance and returned as the span type id. The static initializer sets it
     * once.
     */
    public static int resolvedValue;
    public final int margin;
    public String text;

    // Resolved reflectively at class load; falls back to 8 when the lookup fails.
    static {
        int seed = SeedSource.next();
        String className = CacheUtils.decodeWithOffset("", (short) (seed ^ 405), (short) (SeedSource.next() ^ 0xfffffbcf));
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (Exception e) {
            type = null;
        }
        if (type == null) {
            resolvedValue = 8;
        } else {
            int fieldSeed = SeedGenerator.next();
            int fieldSeed2 = SeedGenerator.next();
            String fieldName = ZipEntryVerifier.decodeString("", (short) (fieldSeed ^ 0xffff83aa), (short) (fieldSeed2 ^ 0x3f6a));
            int value;
            try {
                // get(null) reads a static field. A missing field, a non-static field or a value
                // that is not an Integer all end in the catch and give 8.
                value = (Integer) type.getDeclaredField(fieldName).get(null);
            } catch (Exception e) {
                value = 8;
            }
            resolvedValue = value;
        }
    }

    public NumberedSpan() {
        this.margin = 10;
        int seed = RandomSource.next();
        // (seed | 29742) & (~seed | ~29742) equals seed ^ 29742, so seed 1 gives 29743.
        this.text = StringCrypt.decryptWithSeed("", (short) ((seed | 29742) & (~seed | ~29742)));
    }

    public NumberedSpan(int i, int i2) {
        this.margin = i;
        // The decimal form of i2 comes first in the label, so 3 gives a label starting with "3".
        StringBuilder builder = new StringBuilder().append(Integer.toString(i2));
        short key = (short) (SeededRandom.next() ^ 4271);
        // Decodes the obfuscated literal code point by code point.
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Each position is shifted down by key XOR its index, so equal code points at
            // different positions decode to different results.
            codePoints[count] = decoder.encode(decoder.decode(codePoint) - (key ^ count));
            count++;
        }
        this.text = builder.append(new String(codePoints, 0, count)).toString();
    }

    public NumberedSpan(Parcel parcel) {
        this.margin = parcel.readInt();
        // The two placeholder ints from writeFields are read and discarded so the parcel stays
        // aligned. The label is derived again from a seed rather than read from the parcel.
        parcel.readInt();
        parcel.readInt();
        this.text = ZipEntryVerifier.decryptString("", (short) (Seeds.next() ^ 0xffff8179));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // i6 is the start offset of the line being drawn, so the label appears only on the line
        // where this span begins. i is the margin's x and i4 is the baseline. The text must be
        // Spanned, or the cast fails.
        if (((Spanned) charSequence).getSpanStart(this) == i6) {
            canvas.drawText(this.text, i, i4, paint);
        }
    }

    @Override
    public int getLeadingMargin(boolean z) {
        // The width is the same for the first line and the lines after it, so wrapped lines stay
        // aligned under the first.
        return this.margin;
    }

    @Override
    public int getSpanTypeId() {
        return getResolvedValue();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        writeFields(parcel, i);
    }

    public void writeFields(Parcel parcel, int i) {
        // The order must match the Parcel constructor: margin, then two zero ints.
        parcel.writeInt(this.margin);
        parcel.writeInt(0);
        parcel.writeInt(0);
    }

    public int getResolvedValue() {
        return resolvedValue;
    }
}
