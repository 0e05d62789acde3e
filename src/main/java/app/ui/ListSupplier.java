/*
 * Wraps a list with a mode value and produces a list through ValueProducer. invoke passes a fixed
 * discriminator into dispatchCase. When the case matches, mode 0 returns ListHelper.wrapList of
 * the list and any other mode returns ListHelper.copyList. Every other discriminator yields null.
 */
package app.ui;

import java.util.List;

public final class ListSupplier implements ValueProducer {
    public final int kind;
    public final List items;

    public ListSupplier(List listToWrap, int mode) {
        this.kind = mode;
        this.items = listToWrap;
    }

    // Selects the operation from the discriminator; only one case yields a value.
    private Object dispatchCase(int discriminator, Object... tail) {
        // The divisor is a constant XORed with SlotStore.nextSlot(), so which discriminator
        // reaches case 1224 depends on that slot value.
        switch (discriminator % (0x866613cd ^ SlotStore.nextSlot())) {
            case 1224:
                switch (this.kind) {
                    case 0:
                        return ListHelper.wrapList(this.items);
                    default:
                        return ListHelper.copyList(this.items);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return dispatchCase(619023);
    }

    @Override
    public Object invokeIndexed(int index, Object... args) {
        return dispatchCase(index, args);
    }
}
