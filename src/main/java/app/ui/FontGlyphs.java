package app.ui;

import android.graphics.Paint;

public class FontGlyphs {
    public static boolean hasGlyph(Paint paint, String glyphString) {
        return paint.hasGlyph(glyphString);
    }
}
