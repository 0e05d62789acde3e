/*
 * Two-argument function that builds a path visitor from a reflected class and a list, forward when
 * kind is 0 and backward otherwise. invoke routes through call with a fixed index; call reduces
 * the index modulo a value derived from SlotStore and acts only when the remainder is 1226.
 */
package app.ui;

import java.util.List;

public final class ListOperation implements IndexedFunction2 {
    public final int kind;

    public ListOperation(int i) {
        this.kind = i;
    }

    private Object call(int index, Object... args) {
        // Any other remainder, including from indexes passed to consumeIndexed, leaves result
        // null.
        int n = index % (0x866613cd ^ SlotStore.getValue());
        Object result = null;
        switch (n) {
            case 1226:
                VisitorFactory classPathCollector;
                switch (this.kind) {
                    case 0:
                        classPathCollector = PathVisitorFactory.forward((ReflectedClass) args[0], (List) args[1]);
                        break;
                    default:
                        classPathCollector = PathVisitorFactory.backward((ReflectedClass) args[0], (List) args[1]);
                        break;
                }
                result = classPathCollector;
                break;
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return call(313447, obj, obj2);
    }

    @Override
    public Object consumeIndexed(int index, Object... args) {
        return call(index, args);
    }
}
