/*
 * Packages a weak owner reference, a context, an index and a name as a Callable. Its work is
 * StreamDecoder.decode on those four values, reached through a selector switch.
 */
package app.ui;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
    public final WeakReference ownerRef;
    public final Context context;
    public final int taskId;
    public final String name;

    public DeferredTask(WeakReference ownerRef, Context context, int taskId, String name) {
        this.ownerRef = ownerRef;
        this.context = context;
        this.taskId = taskId;
        this.name = name;
    }

    // Selects the work to run from the selector reduced by a runtime value.
    private Object handle(int selector, Object... args) {
        switch (selector % (0x866613cd ^ SlotStore.value())) {
            case 420:
                WeakReference weakReference = this.ownerRef;
                Context context = this.context;
                int index = this.taskId;
                String directory = this.name;
                return StreamDecoder.decode(weakReference, context, index, directory);
            default:
                return null;
        }
    }

    @Override
    public final Object call() {
        // Runs with a fixed selector. Only a reduced value of 420 reaches the decode; any other
        // remainder makes call return null.
        return handle(372428);
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}
