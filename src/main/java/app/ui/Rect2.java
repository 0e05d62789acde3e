/*
 * Immutable rectangle of four float edges with value equality against any BoundsProvider. equals
 * and hashCode both work on the raw float bits of the same four fields, so equal rectangles hash
 * alike; toString joins the four edges with text fragments decoded at run time.
 */
package app.ui;

public final class Rect2
extends BoundsProvider {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares through the getters, so another BoundsProvider with the same edges counts as
        // equal; because bits are compared, NaN equals NaN while 0.0f and -0.0f differ.
        if (object instanceof BoundsProvider) {
            BoundsProvider rect = (BoundsProvider)object;
            if (Float.floatToIntBits(this.left) == Float.floatToIntBits(rect.getLeft()) && Float.floatToIntBits(this.top) == Float.floatToIntBits(rect.getTop()) && Float.floatToIntBits(this.right) == Float.floatToIntBits(rect.getRight()) && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(rect.getBottom())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then mixes in one edge's bits, so the same values in
        // a different field order usually hash differently.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.left);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.top);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.right);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.bottom);
        return h;
    }

    @Override
    public String toString() {
        // Each label is decoded from a literal and values taken from the seed generators, and the
        // edges are appended between the labels in left, top, right order.
        StringBuilder builder = new StringBuilder(TextDecoder.decode("",
                (short) (SeedGenerator2.value() ^ 0x66a9))).append(this.left)
                .append(CryptoUtils.decodeString("",
                (short) (SeedGenerator2.value() ^ 0x532b), (short) (SeedGenerator2.value() ^ 0x2a3a))).append(this.top)
                .append(RuntimeChecks.decode("", (short) (SeedGenerator.value() ^ 0xffff94a1)))
                .append(this.right);
        short key = (short) (SeededRandom.value() ^ 0xffffc2e1);
        short step = (short) (SeededRandom.value() ^ 0xffffd961);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        // decode the embedded string one code point at a time
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            // Each code point is shifted by its decoder's offset plus the position times step
            // mixed with key, then mapped back through the same decoder.
            codePoints[count] = decoder.apply((count * step ^ key) + decoder.offset(codePoint));
            count++;
        }
        StringBuilder result = builder.append(new String(codePoints, 0, count));
        // The bottom edge is appended through TextUtil.appendFloat together with the last decoded
        // label.
        float f = this.bottom;
        return TextUtil.appendFloat(result,
                RuntimeChecks.decodeString("", (short) (SeedGenerator2.value() ^ 0x50ac),
                (short) (SeedGenerator2.value() ^ 0x279e)), f);
    }

    @Override
    public float getTop() {
        return this.top;
    }

    @Override
    public float getRight() {
        return this.right;
    }

    @Override
    public float getBottom() {
        return this.bottom;
    }

    @Override
    public float getLeft() {
        return this.left;
    }
}
