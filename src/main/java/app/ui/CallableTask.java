/*
 * Wraps a call that creates a template for one indexed frame of a FaceAuthEngine so that it can be
 * run as a Callable.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {

    public final FaceAuthEngine owner;
    public final int index;

    public final YuvFrame frame;
    public CallableTask(FaceAuthEngine self, int index, YuvFrame frame) {
        this.owner = self;
        this.index = index;
        this.frame = frame;
    }

    // The code is reduced by a runtime key before a case is selected.
    private Object dispatch(int i, Object... args) {
        // Only a remainder of 420 reaches the template call, and every other remainder yields
        // null; the args array is never read.
        switch (i % (0x866613cd ^ SlotStore.slot0())) {
            case 420:
                return FaceAuthEngine.createTemplateFor(owner, index, frame);
            default:
                return null;
        }
    }

    @Override
    public final Object call() {
        // The fixed code 585004 goes through the same reduction, so whether call() does any work
        // depends on the runtime key.
        return dispatch(585004);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }
}
