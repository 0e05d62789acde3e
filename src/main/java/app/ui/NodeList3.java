/*
 * Keyframe animation over FloatPair2 values whose overridden methods all send fixed integer codes
 * through one private dispatch. Dispatch either runs the superclass behaviour, builds a NodeList4,
 * or passes the code on to the superclass invokeSwitch.
 */
package app.ui;

import java.util.List;

public class NodeList3 extends BaseKeyframeAnimation<FloatPair2, FloatPair2> {
    public NodeList3(FloatPair2 value) {
        super(value);
    }
    public NodeList3(List<Keyframe<FloatPair2>> list) {
        super(list);
    }

    private Object dispatch(int i, Object... objArr) {
        // The code is reduced modulo a value computed at run time, so which case matches depends
        // on SlotStore as well as on the constant passed in.
        int primaryKey = i % (0x866613cd ^ SlotStore.nextValue());
        switch (primaryKey) {
            case 2353:
                return super.toString();
            case 3179:
                return Boolean.valueOf(super.isEmptyNode());
            case 3617:
                // Builds a NodeList4 from the inherited value field.
                return new NodeList4(value);
            default:
                // Unmatched codes reach the superclass handler as the reduced key, not as the
                // original code.
                return super.invokeSwitch(primaryKey, objArr);
        }
    }

    @Override // app.ui.BaseKeyframeAnimation
    public String toString() {
        return (String) dispatch(553722, new Object[0]);
    }

    @Override // app.ui.BaseKeyframeAnimation
    public boolean isEmptyNode() {
        return ((Boolean) dispatch(116110, new Object[0])).booleanValue();
    }

    @Override // app.ui.BaseKeyframeAnimation
    public Keyframe2<FloatPair2, FloatPair2> getKeyframe() {
        return (Keyframe2) dispatch(515128, new Object[0]);
    }

    /**
     * Superclass calls to invokeSwitch enter this class's dispatch first, so its three cases take
     * precedence.
     */
    @Override // app.ui.BaseKeyframeAnimation
    public Object invokeSwitch(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
