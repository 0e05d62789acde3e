/*
 * Keyframe animation over RenderItem values. Its overriding methods all route through
 * dispatchImpl, which picks a branch by the code modulo a value from SlotStore. The branches
 * create a new cursor over the keyframes, call the superclass toString or isComplete, call
 * cursor(), or fall back to the superclass dispatch.
 */
package app.ui;

import java.util.List;

public class ResultList extends BaseKeyframeAnimation<RenderItem, RenderItem> {

    public ResultList(List<Keyframe<RenderItem>> keyframes) {
        super(keyframes);
    }

    private Object dispatchImpl(final int code, final Object[] args) {
        // Each public method passes its own fixed code, and only this remainder decides the branch
        // taken.
        final int index = code % (SlotStore.value() ^ 0x866613CD);
        switch (index) {
            case 1:
                return new ResultListCursor(this.keyframes);
            case 2353:
                return super.toString();
            case 3179:
                return super.isComplete();
            case 3617:
                return this.cursor();
            default:
                // The superclass receives the reduced index, not the original code.
                return super.dispatch(index, args);
        }
    }

    @Override
    public String toString() {
        return (String) this.dispatchImpl(254787, new Object[0]);
    }

    @Override
    public boolean isComplete() {
        return (boolean) this.dispatchImpl(262256, new Object[0]);
    }

    @Override
    public Keyframe2 getKeyframe() {
        return (Keyframe2) this.dispatchImpl(269337, new Object[0]);
    }

    public ResultListCursor cursor() {
        return (ResultListCursor) this.dispatchImpl(292293, new Object[0]);
    }

    @Override
    public Object dispatch(final int code, final Object... args) {
        return this.dispatchImpl(code, args);
    }
}
