package app.ui;

public class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long numerator, long denominator) {
        if (denominator == 0L) {
            this.numerator = 0L;
            this.denominator = 1L;
        } else {
            this.numerator = numerator;
            this.denominator = denominator;
        }

    }

    /**
     * Keeps four decimal places, truncated toward zero, without reducing: -1.23456 becomes
     * -12345/10000.
     */
    public Fraction(double value) {
        this((long)(value * 10000.0D), 10000L);
    }

    public double toDouble() {
        return (double)this.numerator / (double)this.denominator;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(this.numerator);
        short offset = (short) (SeedGenerator2.nextValue() ^ 0x10fd);
        int[] codes = new int["\u0016".length()];
        StringCursor cursor = new StringCursor("\u0016");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codes[count] = decoder.toChar(offset + offset + count + decoder.encodeCode(codePoint));
            count++;
        }
        return builder.append(new String(codes, 0, count)).append(this.denominator).toString();
    }
}
