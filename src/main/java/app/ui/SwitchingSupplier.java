/*
 * Derives a value from a stored ValueProducer through one of three factories picked by variant,
 * and is itself a ValueProducer whose invoke runs the chosen factory again on every call.
 */
package app.ui;

import com.weltatro.bus.fragments.stepup.face.FaceSettingsUiFragment;

public final class SwitchingSupplier implements ValueProducer {
    public final ValueProducer source;
    public final int variant;

    public SwitchingSupplier(ValueProducer source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return this.dispatch(313445);
    }

    @Override
    public Object dispatchEntry(int selector, Object... args) {
        return this.dispatch(selector, args);
    }

    // Only the selector that maps to 1224 does any work; every other selector yields null.
    private Object dispatch(int n, Object... args) {
        switch (n%(0x866613cd^SlotStore.value())) {
            case 1224: {
                // Variants 0 and 1 have dedicated builders; every other value, including
                // negatives, uses ProducerFactory.from.
                switch (this.variant) {
                    case 0: {
                        return Dispatcher23.build(this.source);
                    }
                    case 1: {
                        return FaceSettingsUiFragment.resolve(this.source);
                    }
                }
                return ProducerFactory.from(this.source);
            }
        }
        return null;
    }
}
