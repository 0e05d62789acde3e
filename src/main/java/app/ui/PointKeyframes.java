/*
 * Wraps a list of point keyframes and, through one dispatcher keyed by op modulo a
 * SlotStore-derived divisor, reports whether the list is a single static keyframe or builds a
 * matching keyframe object.
 */
package app.ui;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframes implements Pair3<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public PointKeyframes(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  private Object compute(int op, Object ... args) {
    Object result = null;
    switch (op % (0x866613CD ^ SlotStore.current())) {
      case 3179:
        // True only for exactly one static keyframe; an empty list short-circuits to false before
        // get(0).
        result = this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
        break;
      case 3617:
        // Needs at least one keyframe, because get(0) throws on an empty list; only the first
        // keyframe decides static versus path.
        result = (Object) (this.keyframes.get(0).isStatic()
            ? new StaticPointKeyframes(this.keyframes)
            : new PathPointKeyframe(this.keyframes));
        break;
    }
    return result;
  }

  @Override
  public Keyframe2<PointF, PointF> asKeyframe() {
    return (Keyframe2) compute(129834);
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isSingleStatic() {
    return (boolean) compute(587763);
  }

  @Override
  public Object dispatch(int op, Object ... args) {
    return compute(op, args);
  }
}
