/*
 * An integer keyframe animation whose getKeyframe, isEmpty and toString go through a slot
 * dispatcher keyed by a run-time modulus. Two cases defer to the superclass implementations. One
 * wraps the keyframes list in a ListSource. Anything else falls through to the superclass
 * dispatcher.
 */
package app.ui;

import java.util.List;

/**
 * Integer value backed by a list of keyframes.
 */
public class IntegerSequence extends BaseKeyframeAnimation<Integer, Integer> {

  public IntegerSequence(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Keyframe2<Integer, Integer> getKeyframe() {
    return (Keyframe2<Integer, Integer>) invokeInstance(481913);
  }

  @Override 
  public boolean isEmpty() {
    // The cast unboxes whatever the dispatcher returns, so that call must produce a Boolean.
    return (boolean) invokeInstance(29751);
  }

  @Override
  public String toString() {
    return (String) invokeInstance(427505);
  }

  @Override
  public Object dispatch(int methodIndex, Object... args) {
    return invokeInstance(methodIndex, args);
  }

  private Object invokeInstance(int methodIndex, Object... args) {
        int slot = methodIndex % (0x866613cd ^ SlotStore.size());
        switch (slot) {
            case 2353:
                return super.toString();
            case 3179:
                return super.isEmpty();
            case 3617:
                // Wraps the inherited keyframes list rather than a copy made here.
                return new ListSource(keyframes);
        }
        // The slot passed on has already been reduced by the modulus.
        return super.dispatch(slot, args);
    }
}
