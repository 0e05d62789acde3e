/*
 * Creates a RenderNode whose name is computed at run time by shifting each code point of a fixed
 * string by a key XORed with that code point's index.
 */
package app.ui;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {

    public static RenderNode createRenderNode() {
        short key = (short) (NodeKeySeed.value() ^ 0x5c60);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            codePoints[i] = shifter.fromOffset(shifter.toOffset(codePoint) - (key ^ i));
            i++;
        }
        // i counts code points, which can be fewer than the chars the array was sized for.
        String name = new String(codePoints, 0, i);
        return new RenderNode(name);
    }

}
