/*
 * Produces a value on demand by mapping a fixed index to one factory or accessor call, and runs
 * that call again on every invoke(). Index 0 reaches DefaultValueFactory.create(). Indexes 1 to 28
 * each have their own call. Any other index, such as -1 or 29, goes to
 * CallDispatcher2.getFallback().
 */
package app.ui;

import com.weltatro.bus.activities.preferences.history.HistoryActivity;

public final class DispatchSupplier
        implements ValueProducer {
    /**
     * Set once at construction, it fixes which call invoke() makes for the life of this supplier.
     */
    public final int index;

    public DispatchSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The default label comes first, but a switch matches by value, so default catches only
        // indexes that no case names.
        switch (this.index) {
            default:
                return CallDispatcher2.getFallback();
            case 28:
                return CallDispatcher2.getRootContext();
            case 27:
                return CallDispatcher2.getDefaultContext();
            case 26:
                return CallDispatcher2.newDefault();
            case 25:
                return ComposePreviewsKt.create();
            case 24:
                return ScreenFactory.create();
            case 23:
                return PreviewScreens.create();
            case 22:
                return EventDispatcher.createTertiary();
            case 21:
                return EventDispatcher.createSecondary();
            case 20:
                return EventDispatcher.createDefaultEvent();
            case 19:
                return ActionHub.createEmpty();
            case 18:
                return ActionHub.createDefault();
            case 17:
                return ViewFactory4.create();
            case 16:
                return SystemBarsKt.create();
            case 15:
                return LayoutHelper2.create();
            case 14:
                return ComposeLabels.create();
            case 13:
                return ViewDispatcher.create();
            case 12:
                return HistoryActivity.createDefaultPage();
            case 11:
                return ComponentFactory3.create();
            case 10:
                return Dispatcher17.create();
            case 9:
                return Dispatcher23.create();
            case 8:
                return Dispatcher23.obtainState();
            case 7:
                return Dispatcher23.defaultModifier();

            case 6:
                return Dispatcher23.createInternal();
            case 5:
                return Dispatcher23.createFallback();
            case 4:
                return Dispatcher23.createEmptyNode();
            case 3:
                return SavedStateFactory.create();
            case 2:
                return ItemLookup2.create();
            case 1:
                return StateKeyFactory.create();
            // Index 0 has no statement of its own, so it leaves the switch and reaches the return
            // below.
            case 0:
        }
        return DefaultValueFactory.create();
    }
}
