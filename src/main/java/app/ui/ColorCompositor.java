/*
 * Blends a translucent color over a base color using the source-over rule and returns the result
 * in the base color's color space. Both colors must share a color model, and the overlay is
 * converted into the base's space first so that component values line up.
 */
package app.ui;

import android.graphics.Color;

import java.util.Objects;

public class ColorCompositor {

    public static Color compositeColors(Color overlayColor, Color baseColor) {
        // Mixing colors from different models has no meaningful per-component blend, so this case
        // throws IllegalArgumentException with a message that includes both model names.
        if (!Objects.equals(overlayColor.getModel(), baseColor.getModel())) {
            String message = StringCrypt.decodeLegacy("", (short) (SeedGenerator.nextShort() ^ 0xffffd0b2)) + overlayColor.getModel();
            short s = (short) (PcgRandom.nextShort() ^ 0xffffb40d);
            short s2 = (short) (PcgRandom.nextShort() ^ 0xffffd3ea);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            // Decodes the encoded part of the message one code point at a time
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharEntry entry = CharEntry.lookup(codePoint);
                iArr[i] = entry.apply(entry.offset(codePoint) - (i * s2 ^ s));
                i++;
            }
            throw new IllegalArgumentException(message + new String(iArr, 0, i) + baseColor.getModel() + DigestHelper.decodeString("", (short) (PcgRandom.nextShort() ^ 0xffff8254), (short) (PcgRandom.nextShort() ^ 0xffffca15)));
        }
        Color convertedOverlayColor = overlayColor;
        // The overlay is converted only when the spaces differ, so same-space input keeps its
        // original components.
        if (!Objects.equals(baseColor.getColorSpace(), overlayColor.getColorSpace())) {
            convertedOverlayColor = overlayColor.convert(baseColor.getColorSpace());
        }
        float[] overlayComponents = convertedOverlayColor.getComponents();
        float[] resultComponents = baseColor.getComponents();
        float overlayAlpha = convertedOverlayColor.alpha();
        float baseAlpha = baseColor.alpha();
        float overlayWeight = overlayAlpha;
        // The base shows through only where the overlay leaves room. For example, overlay alpha
        // 0.5 over base alpha 1.0 gives weights 0.5 and 0.5.
        float baseWeight = (1.0f - overlayAlpha) * baseAlpha;
        int componentCount = baseColor.getComponentCount() - 1;
        // The last component holds alpha, and the result's alpha is the sum of the two weights,
        // here 0.5 + 0.5 = 1.0.
        resultComponents[componentCount] = overlayWeight + baseWeight;
        // Dividing by the result alpha turns the weights back into non-premultiplied form. When
        // both inputs are fully transparent the alpha is 0, the division is skipped, and every
        // color component becomes 0.
        if (resultComponents[componentCount] > 0.0f) {
            overlayWeight /= resultComponents[componentCount];
            baseWeight /= resultComponents[componentCount];
        }
        for (int i = 0; i < componentCount; i++) {
            // This mixes each color channel with the weights. With red overlay 1.0, base 0.0 and
            // weights 0.5 and 0.5, the red channel becomes 0.5.
            resultComponents[i] = (overlayComponents[i] * overlayWeight) + (resultComponents[i] * baseWeight);
        }
        return Color.valueOf(resultComponents, baseColor.getColorSpace());
    }
}
