/*
 * Holds a keyframe track and four float animations and returns them through a single selector
 * switch. Each getter passes a fixed key to select, which reduces the key modulo 0x866613cd XOR a
 * SlotStore value and maps remainders 1 to 5 to a field. dispatch exposes the same selector for
 * any key. A remainder outside 1 to 5, negative ones included, yields null.
 */
package app.ui;

public class PipelineStages {
    public final KeyframeTrack track;
    public final FloatKeyframeAnimation stage2;
    public final FloatKeyframeAnimation stage3;
    public final FloatKeyframeAnimation stage4;
    public final FloatKeyframeAnimation stage5;

    public PipelineStages(KeyframeTrack track, FloatKeyframeAnimation anim2,
                          FloatKeyframeAnimation anim3, FloatKeyframeAnimation anim4,
                          FloatKeyframeAnimation anim5) {
        this.track = track;
        this.stage2 = anim2;
        this.stage3 = anim3;
        this.stage4 = anim4;
        this.stage5 = anim5;
    }

    // The key is reduced modulo a value computed at runtime before a stage is picked
    private Object select(int i, Object... args) {
        // With divisor d, key k reaches case k % d, so which field a getter returns depends on the
        // runtime divisor. A divisor of zero throws ArithmeticException.
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 1:
                return this.track;
            case 2:
                return this.stage3;
            case 3:
                return this.stage4;
            case 4:
                return this.stage2;
            case 5:
                return this.stage5;
            default:
                return null;
        }
    }

    public FloatKeyframeAnimation getStage3() {
        // Key 2 returns stage3 whenever the divisor's magnitude is above 2. For a divisor of 1 or
        // 2 the remainder is 0, and the result is null.
        return (FloatKeyframeAnimation) select(2);
    }

    public KeyframeTrack getTrack() {
        return (KeyframeTrack) select(59788);
    }

    public FloatKeyframeAnimation getStage1() {
        return (FloatKeyframeAnimation) select(132865);
    }

    public FloatKeyframeAnimation getStage4() {
        return (FloatKeyframeAnimation) select(172722);
    }

    public Object dispatch(int key, Object... args) {
        return select(key, args);
    }

    public FloatKeyframeAnimation getStage5() {
        return (FloatKeyframeAnimation) select(159435);
    }
}
