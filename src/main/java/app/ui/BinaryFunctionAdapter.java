/*
 * Adapts a two-argument call to one of two fixed targets chosen by the constructor: a page list
 * rendered with a flag, or a holder passed to CaptureDispatcher with that flag. invoke funnels
 * both arguments through dispatchFor, which picks the branch by kind and casts each argument to
 * the type that branch expects.
 */
package app.ui;

import java.util.List;

public final class BinaryFunctionAdapter implements BinaryFunction2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    private Object dispatchFor(int frame_index, Object... s) {
        Object result;
        // Only a remainder of 1226 reaches the kind switch; any other frame index yields null, so
        // invoke relies on 253660 landing on that case.
        switch (frame_index % (0x866613cd ^ SlotStore.slot())) {
            case 1226:
                Object p0 = (Object) s[0];
                Object p1 = (Object) s[1];
                switch (this.kind) {
                    case 0:
                        result = PageListKt.pageListWithState(this.flag, (List) this.target, (Composer) p0, ((Integer) p1).intValue());
                        break;
                    default:
                        result = CaptureDispatcher.dispatch((Holder2) this.target, this.flag, (KeyedContext) p0, (ContextElement5) p1);
                        break;
                }
                return result;
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (Object) dispatchFor(253660, obj, obj2);
    }

    @Override
    public Object dispatch(int frame_index, Object... s) {
        return dispatchFor(frame_index, s);
    }

    public BinaryFunctionAdapter(boolean z, List list) {
        this.kind = 0;
        this.flag = z;
        this.target = list;
    }

    public BinaryFunctionAdapter(Holder2 holder, boolean z) {
        this.kind = 1;
        this.target = holder;
        this.flag = z;
    }
}
