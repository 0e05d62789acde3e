/*
 * Holds three mutable points and routes every setter, getter, copy and toString through dispatch,
 * which selects a case from the id's remainder modulo a value derived from
 * SlotStore.currentSeed(); each fixed id works only while it agrees with the seed. The three
 * fields are final, so the points are never replaced, only overwritten in place.
 */
package app.ui;

import android.graphics.PointF;

public class PointFTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointFTriple() {
        first = new PointF();
        second = new PointF();
        third = new PointF();
    }

    /**
     * Stores the given references, so later changes to those PointF objects show through this
     * triple, and the reverse.
     */
    public PointFTriple(PointF first, PointF second, PointF third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (0x866613cd ^ SlotStore.currentSeed())) {
            case 4: {
                // Coordinates arrive boxed as Float and are unboxed here; any other boxed type
                // throws ClassCastException.
                float x = (float) args[0];
                float y = (float) args[1];
                first.set(x, y);
                return null;
            }
            case 5: {
                float x = (float) args[0];
                float y = (float) args[1];
                second.set(x, y);
                return null;
            }
            case 6: {
                // Copies coordinates rather than references, so the two triples stay independent
                // afterwards; a null other throws NullPointerException.
                PointFTriple other = (PointFTriple) args[0];
                setThird(other.third.x, other.third.y);
                setFirst(other.first.x, other.first.y);
                setSecond(other.second.x, other.second.y);
                return null;
            }
            case 7: {
                float x = (float) args[0];
                float y = (float) args[1];
                third.set(x, y);
                return null;
            }
            case 1: {
                return first;
            }
            case 2: {
                return second;
            }
            case 3: {
                return third;
            }
            case 2353: {
                // Arguments are ordered third, first, then second, so the pattern's placeholders
                // take the points in that order.
                Object[] formatArgs = {third.x, third.y, first.x, first.y, second.x, second.y};
                // The format pattern is decoded at run time.
                short key = (short) (SeededRandom.nextInt() ^ 0xffffbf97);
                int seed = SeededRandom.nextInt();
                short mask = (short) ((seed | 0xffff84b0) & (~seed | ~-31568));
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCode(codePoint);
                    int mixed = (key & count) + (key | count) + decoder.keyOf(codePoint);
                    codes[count] = decoder.decode((mixed & mask) + (mixed | mask));
                    count++;
                }

                // String.format uses the default locale, which affects how the six floats are
                // written.
                return String.format(new String(codes, 0, count), formatArgs);
            }
            default:
                return null;
        }
    }

    public void setThird(float x, float y) {
        dispatch(411873, x, y);
    }

    public void setFirst(float x, float y) {
        dispatch(152793, x, y);
    }

    public void setSecond(float x, float y) {
        dispatch(571303, x, y);
    }

    public void set(PointFTriple other) {
        dispatch(272369, other);
    }

    /**
     * Returns the live internal point, not a copy, so changing it changes this triple.
     */
    public PointF getFirst() {
        return (PointF) dispatch(152792);
    }

    public PointF getSecond() {
        return (PointF) dispatch(186005);
    }

    public PointF getThird() {
        return (PointF) dispatch(292294);
    }

    @Override
    public String toString() {
        return (String) dispatch(15639);
    }
}
