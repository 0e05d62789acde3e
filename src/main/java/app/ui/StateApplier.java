/*
 * Copies each field of a StateHolder into the matching AppSettings setter, in a fixed order.
 */
package app.ui;

public class StateApplier {
    public static void apply(StateHolder state) {
        // Whether context 657659 reaches the copying branch depends on the divisor derived from
        // SlotStore.value().
        applyInternal(657659, state);
    }

    public static Object applyInternal(int __ctx, Object... __args) {
        // Only a remainder of 2 copies; any other remainder does nothing. __args[0] must be a
        // StateHolder, or the cast throws.
        switch (__ctx % (0x866613cd ^ SlotStore.value())) {
            case 2:
                StateHolder state = (StateHolder) __args[0];
                AppSettings.setTrace(state.trace);
                AppSettings.setStorageConfig(state.storage);
                AppSettings.setReady(state.ready);
                AppSettings.setFlag(state.flag);
                AppSettings.setLimit(state.limit);
                AppSettings.setName(state.name);
                AppSettings.setCallback(state.callback);
                return null;
            default:
                return null;
        }
    }
}
