/*
 * Supplies a value on demand, chosen by the kind given at construction. invoke and dispatch both
 * route into handle, where kind 0 copies source as an ArrayList through ListCopier and every other
 * kind passes source, cast to a PolymorphicSerializer, to that class's static helper. Any id that
 * does not select the handled case returns null.
 */
package app.ui;

import java.util.ArrayList;

import kotlinx.serialization.PolymorphicSerializer;

public final class ValueSupplier2
implements ValueProducer {
    public final Object source;
    public final int kind;

    @Override
    public final Object invoke() {
        return handle(247015);
    }

    public ValueSupplier2(Object obj, int n) {
        kind = n;
        source = obj;
    }

    private Object handle(int n, Object ... objects) {
        // The id is reduced modulo a value that depends on SlotStore.version(), and only one
        // remainder produces a value.
        switch (n % (0x866613cd ^ SlotStore.version())) {
            case 1224: {
                Object result;
                switch (kind) {
                    case 0: {
                        result = ListCopier.copy((ArrayList)source);
                        break;
                    }
                    default: {
                        result = PolymorphicSerializer._᫋((PolymorphicSerializer)source);
                    }
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public Object dispatch(int n, Object ... objects) {
        return this.handle(n, objects);
    }
}
