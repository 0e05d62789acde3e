/*
 * Holds two flags and two strings for a two-argument function whose invoke forwards them to
 * AtomicRefHelper.validate, along with the Tab and int it receives. Both invoke and dispatch route
 * through call, which picks its branch from the code modulo a divisor computed at runtime.
 */
package app.ui;

public final class FlagBinder implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final String secondText;

    public FlagBinder(boolean firstFlag, boolean secondFlag, String firstText, String secondText) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    // Runs the member selected by the code; any other code yields null.
    private Object call(int x, Object... args) {
        // Any remainder other than the single case returns null, so callers get null rather than
        // an exception.
        switch (x % (0x866613cd ^ Djb2Hash.computeHash())) {
            case 1226: {
                // args must hold a Tab and then a non-null Integer, or the casts and unboxing
                // throw.
                Tab tab = (Tab) args[0];
                int i = (Integer) args[1];
                return AtomicRefHelper.validate(this.firstFlag, this.secondFlag, this.firstText, this.secondText, tab, i);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object tab, Object i) {
        return call(625668, tab, i);
    }

    @Override
    public Object dispatch(int x, Object... args) {
        return call(x, args);
    }
}
