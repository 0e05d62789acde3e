/*
 * Adapts a three-argument callback into a call to DetailsBuilder.newItemSection, with the stored
 * index bound as its first argument and the three arguments cast to ItemContext, Composer and
 * Integer; dispatchWith reaches the same call through a numeric selector and returns null when the
 * selector misses its single handled case.
 */
package app.ui;

public final class DispatchFunction3 implements Function3 {
    public final int index;

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        // The third argument is unboxed, so a null Integer throws NullPointerException, and
        // arguments of the wrong type throw ClassCastException.
        return DetailsBuilder.newItemSection(this.index, (ItemContext) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }

    @Override
    public Object dispatchWith(int i, Object... objArr) {
        Object obj;
        // The selector is reduced modulo a divisor derived at runtime; only a remainder of 1227
        // builds the section, and the array must then hold at least three elements.
        switch (i % (0x866613cd ^ Constants.value())) {
            case 1227:
                final Object obj2 = objArr[0];
                final Object obj3 = objArr[1];
                final Object obj4 = objArr[2];
                ItemContext itemContext = (ItemContext) obj2;
                Composer composer = (Composer) obj3;
                obj = DetailsBuilder.newItemSection(this.index, itemContext, composer, ((Integer) obj4).intValue());
                break;
            default:
                obj = null;
                break;
        }
        return obj;
    }

    public DispatchFunction3(final int index) {
        this.index = index;
    }
}
