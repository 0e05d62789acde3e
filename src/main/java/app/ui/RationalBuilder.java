/*
 * A builder that collects a Rational and a count, plus a check mode and flags that default to 1
 * and 0. build checks the rational with Checks2 using a message built in place, then returns a
 * RationalSpec made from all four values.
 */
package app.ui;

import android.util.Rational;

public final class RationalBuilder {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_ZERO = 0;
    public int checkMode = 1;
    public int flags = 0;
    public final int count;
    public final Rational rational;

    public RationalBuilder(Rational rational, int i) {
        this.rational = rational;
        this.count = i;
    }

    /**
     * The setters return this for chaining and may be called any number of times before build; the
     * last value set is used.
     */
    public RationalBuilder setFlags(int i) {
        this.flags = i;
        return this;
    }

    public RationalSpec build() {
        Rational rational = this.rational;
        // decode the message text
        short seed = (short) (PcgRandom.next() ^ 0xffffa0b4);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[i] = mapper.fromCode((seed ^ i) + mapper.toCode(ch));
            i++;
        }
        // The Rational is checked only here, at build time, not when the constructor stores it.
        Checks2.check(rational, new String(codes, 0, i));
        return new RationalSpec(this.checkMode, this.rational, this.count, this.flags);
    }

    public RationalBuilder setMode(int i) {
        this.checkMode = i;
        return this;
    }
}
