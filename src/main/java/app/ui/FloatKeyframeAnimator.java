/*
 * A keyframe animator for Float values whose methods, apart from the constructor, each pass a
 * fixed request code to the private handle router; dispatch exposes that same router to callers.
 */
package app.ui;

import java.util.List;

public class FloatKeyframeAnimator extends BaseKeyframeAnimator<Float, Float> {
    public FloatKeyframeAnimator(List<AnimationKeyframe<Float>> list) {
        super(list);
    }

    // Routes request codes to the matching member, falling back to the superclass
    private Object handle(int request, Object... args) {
        // The request is reduced modulo a divisor derived from DispatchSeed.get(), so the branch a
        // caller reaches depends on that seed; codes that match no case are forwarded, already
        // reduced, to the superclass dispatch, and code 1 wraps the inherited keyframes list in a
        // new ValueHolder.
        int code = request % (0x866613cd ^ DispatchSeed.get());
        Object result;
        switch (code) {
            case 1:
                result = new ValueHolder(keyframes);
                break;
            case 2353:
                result = super.toString();
                break;
            case 3179:
                result = super.isEmpty();
                break;
            case 3617:
                result = createValueHolder();
                break;
            default:
                return super.dispatch(code, args);
        }
        return result;
    }

    @Override
    public String toString() {
        return (String) handle(513864);
    }

    @Override
    public boolean isEmpty() {
        return (Boolean) handle(49680);
    }

    public ValueHolder createValueHolder() {
        return (ValueHolder) handle(298936);
    }

    @Override
    public BaseValueHolder getValueHolder() {
        return (BaseValueHolder) handle(96619);
    }

    @Override
    public Object dispatch(int request, Object... args) {
        return handle(request, args);
    }
}
