/*
 * Holds a mutable pair of floats, defaulting to 1 and 1. Each public method sends a selector to
 * dispatch, which reduces it modulo a divisor derived from SlotStore.current(). The remainder
 * picks case 1 to compare, 2 or 3 to read a field, 4 to set both fields, or 2353 to format. Which
 * case a selector lands on depends on that value.
 */
package app.ui;

public class FloatPair2 {

    public float first;
    public float second;

    public FloatPair2() {
        this(1, 1);
    }

    public FloatPair2(float first, float second) {
        this.first = first;
        this.second = second;
    }

    public void set(float even, float odd) {
        dispatch(199294, even, odd);
    }

    public boolean matches(float even, float odd) {
        return (boolean) dispatch(657658, even, odd);
    }

    public float readSecond() {
        return (float) dispatch(205936);
    }

    public float readFirst() {
        return (float) dispatch(132862);
    }

    @Override
    public String toString() {
        return (String) dispatch(121927);
    }

    private Object dispatch(int op, Object... args) {
        switch (op % (0x866613cd ^ SlotStore.current())) {
            case 1: {
                float even = (float) args[0];
                float odd = (float) args[1];
                // Comparison uses ==, so a NaN field never matches and 0.0f matches -0.0f.
                return first == even && second == odd;
            }
            case 2:
                return first;
            case 3:
                return second;
            case 4: {
                float even = (float) args[0];
                float odd = (float) args[1];
                this.first = even;
                this.second = odd;
                return null;
            }
            case 2353: {
                // Formatting calls readFirst and readSecond, which re-enter dispatch, and joins
                // them around a separator string built from SlotStore.current().
                float value = this.readFirst();
                int seed = SlotStore.current();
                int seed1 = SlotStore.current();
                return value + ReflectionUtils2.decode("", (short) (~4764 & seed | ~seed & 0x129c),
                        (short) (~17803 & seed1 | ~seed1 & 0x458b)) + this.readSecond();
            }

            // Any other remainder returns null.
            default:
                return null;
        }
    }

    public Object invoke(int N, Object... argList) {
        return dispatch(N, argList);
    }
}
