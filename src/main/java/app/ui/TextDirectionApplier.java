/*
 * Picks a text direction heuristic for a TextView, handing first-strong left-to-right to
 * TextDirectionResolver as the fallback, and sets the result on a StaticLayout.Builder.
 */
package app.ui;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends TextDirectionBase {

    @Override
    public void computeAndSetTextDirection(StaticLayout.Builder builder, TextView view) {
        // Decode the lookup key for the heuristic.
        short shift = (short) (SeedGenerator.seed() ^ 0xffff80d0);
        short offset = (short) (SeedGenerator.seed() ^ 0xffff815a);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point is lowered by shift plus its index and raised by offset; both are
            // seed values XORed with constants and narrowed to short.
            decoded[length] = codec.fromValue(codec.toValue(codePoint) - (shift + length) + offset);
            length++;
        }

        TextDirectionHeuristic src = TextDirectionResolver.resolve(
                view,
                new String(decoded, 0, length),
                TextDirectionHeuristics.FIRSTSTRONG_LTR
        );

        // The builder is changed in place and nothing is returned.
        builder.setTextDirection(src);
    }
}
