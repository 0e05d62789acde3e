/*
 * Evaluates integer keyframes by sending each public method's fixed index and arguments to one
 * private dispatcher. The dispatcher reduces the index to a slot. It handles the slots it knows
 * itself and passes every other slot to AbstractListReader.dispatch.
 */
package app.ui;

import java.util.List;

public class IntEvaluatorCompat extends AbstractListReader {

  public IntEvaluatorCompat(List<? extends Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public Integer evaluate(Keyframe<Integer> keyframe, float progress) {
    // The slot each fixed index reaches depends on the value SlotStore.getSlot() returns at run
    // time.
    return (Integer) dispatchInternal(13304, keyframe, Float.valueOf(progress));
  }

  public int getStartValue() {
    return (Integer) dispatchInternal(272379);
  }

  public int evaluateStart(
      Keyframe<Integer> keyframe, float keyframeProgress) {
    return (Integer) dispatchInternal(511528, keyframe, Float.valueOf(keyframeProgress));
  }

  @Override
  public Object evaluateObject(Keyframe keyframe, float keyframeProgress) {
    return dispatchInternal(425160, keyframe, Float.valueOf(keyframeProgress));
  }

  @Override
  public Object dispatch(int index, Object... args) {
    return dispatchInternal(index, args);
  }

  // Calls are routed by index modulo a runtime key; slots not handled here go to the superclass.
  private Object dispatchInternal(int index, Object... args) {
    int slot = index % (0x866613cd ^ SlotStore.getSlot());
    switch (slot) {
      case 0x10:
        // Evaluates the superclass's current keyframe at its interpolated progress.
        return Integer.valueOf(evaluateStart(getCurrentKeyframe(), getInterpolatedProgress()));
      case 0x11: app.ui.Keyframe<java.lang.Integer> keyframe = (app.ui.Keyframe<java.lang.Integer>) args[0];
        float keyframeProgress = (float) ((java.lang.Float) args[1]).floatValue();

        // Both the cached start value and the end value must be set, or an IllegalStateException
        // is thrown before any interpolation.
        if (keyframe.cachedStartInt == null || keyframe.endValue == null) {
          throw new IllegalStateException(CryptoUtil.decryptMessage(
              "", (short) (KeyProvider.getKey() ^ 0xffffffce)));
        }

        Float endFrame;
        final Integer result;
        // Uses the holder's custom result when there is a holder and an end frame, and interpolate
        // returns non-null. If any of these is missing, it falls back to plain blending.
        if (holder != null
            && (endFrame = keyframe.endFrame) != null
            && (result =
                    holder.interpolate(
                        keyframe.timeline,
                        endFrame,
                        keyframe.cachedStartInt,
                        keyframe.endValue,
                        keyframeProgress,
                        getLinearProgress(),
                        getProgress()))
                != null) {
          return result;
        } else {
          // Progress is clamped first, so 1.3 blends at 1 and -0.2 blends at 0.
          return IntBlender.blend(
              MathUtil.clamp(keyframeProgress, 0f, 1f),
              keyframe.cachedStartInt,
              keyframe.endValue);
        }
      case 0x12:
        keyframe = (app.ui.Keyframe<java.lang.Integer>) args[0];
        keyframeProgress = (float) ((java.lang.Float) args[1]).floatValue();

        // Progress is unboxed, boxed again and unboxed before reaching evaluateStart, so the value
        // passed through is unchanged.
        return Integer.valueOf((evaluateStart(keyframe, ((java.lang.Float) (Float.valueOf(keyframeProgress))).floatValue())));
      case 0x8: return evaluate((app.ui.Keyframe<java.lang.Integer>) args[0], (float) ((java.lang.Float) args[1]).floatValue());
      // The superclass receives the reduced slot, not the original index.
      default: return super.dispatch(slot, args);
    }
  }

}
