/*
 * Holds an immutable pair of ints with value equality and a hash. Its string form starts with the
 * first value, then a separator built at runtime, then the second value and a closing parenthesis.
 */
package app.ui;

public class IntPair5 {

    public final int first;

    public final int second;

    public IntPair5(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Being instanceof-based, this also accepts subclasses and rejects null.
        if (!(obj instanceof IntPair5)) {
            return false;
        }
        IntPair5 intPair5 = (IntPair5) obj;
        return this.first == intPair5.first && this.second == intPair5.second;
    }

    @Override
    public final int hashCode() {
        // XOR is symmetric, so swapped pairs such as (1,2) and (2,1) both hash to 3, which equals
        // still tells apart; any pair (n,n) hashes to 0.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append(this.first);
        short next = (short) (SeedGenerator2.next() ^ 0x5a45);
        // Each code point of the source is shifted down by a runtime key plus its index.
        int[] iArr = new int["~".length()];
        StringCursor stringCursor = new StringCursor("~");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            iArr[i] = forCodePoint.encode(forCodePoint.decode(nextCodePoint) - (next + i));
            i++;
        }
        return StringHelper.appendIntAndChar(append.append(new String(iArr, 0, i)), this.second, ')');
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }
}
