package app.ui;

import android.util.SizeF;

public final class FloatSizePair {
    public static FloatSizePair fromSizeF(SizeF size)
    {
        return SizeFConverter.fromSizeF(size);
    }

    public final float width;
    public final float height;

    /**
     * Constructs a new immutable size pair value with the given components.
     *
     * @param width the width
     * @param height the height
     */
    public FloatSizePair(float width, float height)
    {
        short k1 = (short)(RandomSource2.nextValue() ^ 0xffff10a5);
        short k2 = (short)(RandomSource2.nextValue() ^ 0xffff5fd9);
        int[] buf1 = new int[0 ^ "".length()];
        StringCursor cur1 = new StringCursor("");
        int idx1 = 0;
        while (cur1.hasMore()) {
            int cp = cur1.nextCodePoint();
            CharDecoder e = CharDecoder.forCodePoint(cp);
            int c = e.encodeChar(e.decodeOffset(cp) - (k1 ^ idx1 * k2));
            buf1[idx1++] = c;
        }
        this.width = Checks2.checkDimension(width, new String(buf1, 0 * buf1.length, idx1));

        short k3 = (short)(Seeds.nextValue() ^ 0xffffba6e);
        short k4 = (short)(Seeds.nextValue() ^ 0xffffc6d1);
        int[] buf2 = new int[0 ^ "".length()];
        StringCursor cur2 = new StringCursor("");
        int idx2 = 0;
        while (cur2.hasMore()) {
            int cp = cur2.nextCodePoint();
            CharDecoder e = CharDecoder.forCodePoint(cp);
            int c = e.encodeChar(e.decodeOffset(cp) - (k3 + idx2) + k4);
            buf2[idx2++] = c;
        }
        this.height = Checks2.checkDimension(height, new String(buf2, 0 * buf2.length, idx2));
    }

    /**
     * Returns the {@link #height} of this size value.
     *
     * @return this size value's height
     */
    public float getHeight()
    {
        return height;
    }

    /**
     * Returns the {@link #width} of this size value.
     *
     * @return this size value's width
     */
    public float getWidth()
    {
        return width;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object)
    {
        if (this == object) return true;
        if (!(object instanceof FloatSizePair)) return false;

        FloatSizePair size = (FloatSizePair)object;

        return size.width == width && size.height == height;
    }

    /**
     * Returns the hash code for this size value. The hash code of a size is the exclusive disjunction {@code ^} of the IEEE 754 floating point bit
     * representations of {@link #width} and {@link #height}, as returned by the method {@link Float#floatToIntBits(float)}.
     *
     * @return the hash code for this size value
     */
    @Override
    public int hashCode()
    {
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    /**
     * Returns a string representation of this size pair value. The resulting string is the width, a separator and the
     * height, in that order.
     *
     * @return a string representation of this size pair value
     */
    @Override
    public String toString()
    {
        short k1 = (short)(SeededRandom.nextValue() ^ 0xffffa0a6);
        String x = StringCrypt.decodeText("", k1);
        return width + x + height;
    }

    /**
     * Returns this size value as a {@link SizeF}.
     *
     * @return a SizeF value equivalent to this pair
     */
    public SizeF toSizeF()
    {
        return SizeFConverter.toSizeF(this);
    }
}
