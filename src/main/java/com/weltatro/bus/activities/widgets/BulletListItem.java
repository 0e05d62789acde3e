/*
 * TextView that shows a bold label, optionally followed by a separator and a value, with a colored
 * bullet in front. Every constructor calls init, which fixes the bullet gap from a dimension
 * resource. setLabeledText then builds and applies the spans.
 */
package com.weltatro.bus.activities.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.ui.CharDecoder;
import app.ui.CodePointIterator;
import app.ui.ColorIds;
import app.ui.DimenIds;
import app.ui.Seeds;

public class BulletListItem extends TextView {
    public int gapWidth;

    public BulletListItem(Context context) {
        super(context);
        init();
    }

    public BulletListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BulletListItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    public BulletListItem(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init();
    }

    private void init() {
        // The gap is 1.25 times the bullet size, truncated: 8px gives 10, and 7px gives 8.75,
        // which becomes 8.
        this.gapWidth = (int) (getResources().getDimension(DimenIds.bulletSize) * 1.25f);
    }

    public void setLabeledText(CharSequence charSequence, CharSequence charSequence2) {
        SpannableString spannableString;
        // An empty value shows the label alone, without the separator. The value must not be null,
        // or length() fails.
        if (charSequence2.length() > 0) {
            StringBuilder builder = new StringBuilder().append(charSequence);
            short key = (short) (Seeds.next() ^ 21912);
            // Decodes the obfuscated literal code point by code point.
            int[] codePoints = new int["8".length()];
            CodePointIterator iterator = new CodePointIterator("8");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Each position is shifted down by twice the key plus its index.
                codePoints[count] = decoder.encode(decoder.decode(codePoint) - (key + key + count));
                count++;
            }
            spannableString = new SpannableString(builder.append(new String(codePoints, 0, count)).append(charSequence2).toString());
        } else {
            spannableString = new SpannableString(charSequence);
        }
        // Style 1 is bold. It covers only the label, from 0 to its length, because the label
        // always comes first in the string.
        spannableString.setSpan(new StyleSpan(1), 0, charSequence.length(), 0);
        // The bullet spans the whole string, so it is drawn once for the paragraph in the bullet
        // color.
        spannableString.setSpan(new BulletSpan(this.gapWidth, ContextCompat.getColor(getContext(), ColorIds.bulletColor)), 0, spannableString.length(), 0);
        super.setText(spannableString);
    }
}
