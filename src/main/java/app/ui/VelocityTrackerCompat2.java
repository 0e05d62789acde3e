package app.ui;

import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.ReplaceWith;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Backwards compatible helpers for {@link VelocityTracker}.
 * From {@link android.os.Build.VERSION_CODES#UPSIDE_DOWN_CAKE} on, the platform APIs are used.
 * On older versions only {@link MotionEvent#AXIS_X} and {@link MotionEvent#AXIS_Y} come from the
 * platform tracker; movements from rotary encoders are recorded in a separate state kept per
 * tracker, which serves the other axes.
 *
 * @see MotionEvent
 * @see VelocityTracker
 */
final public class VelocityTrackerCompat2 {

  /**
   * Qualifies axes on which {@link VelocityTracker} supports velocity tracking.
   *
   * @see #getVelocity(VelocityTracker, int)
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface VelocityTrackableMotionEventAxis {

  }  
  public static Map<VelocityTracker, VelocityTrackerState> trackers =
          Collections.synchronizedMap(new WeakHashMap<VelocityTracker, VelocityTrackerState>());

  /**
   * Computes the current velocity from the collected points, both on the platform tracker and
   * on the separately kept state, if any.
   *
   * @param units The units you would like the velocity in.
   * @param maxVelocity The maximum velocity that can be computed, in the same unit as {@code units}.
   */
  static public void computeVelocity(VelocityTracker velocityTracker, int units, float maxVelocity) {
    velocityTracker.computeCurrentVelocity(units, maxVelocity);
    VelocityTrackerState state = getState(velocityTracker);
    if ( null != state) {
      state.computeVelocity(units, maxVelocity);
    }
  }

  /**
   * Same as {@link #computeVelocity(VelocityTracker, int, float)} with {@link Float#MAX_VALUE}
   * as maximum velocity.
   *
   * @param units The units you would like the velocity in.
   */
  static public void computeVelocity(VelocityTracker velocityTracker, int units) {
    computeVelocity(velocityTracker, units, Float.MAX_VALUE);
  }  

  /**
   * Returns the last computed velocity of a pointer along an axis. Before
   * {@link android.os.Build.VERSION_CODES#UPSIDE_DOWN_CAKE} only {@link MotionEvent#AXIS_X} and
   * {@link MotionEvent#AXIS_Y} are supported; other axes yield 0.
   *
   * @param id The id of the pointer for which velocity should be retrieved.
   */
  static public float getVelocityForPointer(VelocityTracker velocityTracker, int axis, int id) {
    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return VelocityTrackerCompat.getVelocityForPointer(velocityTracker, axis, id);
    }
    else if ( axis == MotionEvent.AXIS_X) {
      return velocityTracker.getXVelocity(id);
    }
    else if ( axis == MotionEvent.AXIS_Y) {
      return velocityTracker.getYVelocity(id);
    }
    else {
      return 0.0f;
    }
  }

  /**
   * Equivalent to {@link VelocityTracker#getYVelocity(int)}.
   */
  @Deprecated
  @ReplaceWith(expression = "", imports = {})
  @LegacyApi
  static public float getYVelocityCompat(VelocityTracker velocityTracker, int id) {
    return velocityTracker.getYVelocity(id);
  }

  /**
   * Equivalent to {@link VelocityTracker#getXVelocity(int)}.
   */
  @Deprecated
  @ReplaceWith(expression = "", imports = {})
  @LegacyApi
  static public float getXVelocityCompat(VelocityTracker velocityTracker, int id) {
    return velocityTracker.getXVelocity(id);
  }  

  /**
   * Returns whether velocity can be tracked on the given axis. Before
   * {@link android.os.Build.VERSION_CODES#UPSIDE_DOWN_CAKE} these are {@link MotionEvent#AXIS_X},
   * {@link MotionEvent#AXIS_Y} and {@link MotionEvent#AXIS_SCROLL}.
   *
   * @see #getVelocity(VelocityTracker, int)
   */
  public static boolean isAxisSupported(
          VelocityTracker velocityTracker, @VelocityTrackableMotionEventAxis int axis) {
    if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return (axis == MotionEvent.AXIS_X
              || axis == MotionEvent.AXIS_Y
              || axis == MotionEvent.AXIS_SCROLL);
    }
    else {
      return VelocityTrackerCompat.isAxisSupported(velocityTracker, axis);
    }
  }  

  /**
   * Calls {@link VelocityTracker#recycle()} on the tracker and drops its separately kept state.
   *
   * @param velocityTracker VelocityTracker to recycle.
   */
  public static void recycle(VelocityTracker velocityTracker) {
    velocityTracker.recycle();
    removeTracker(velocityTracker);
  }

  public static void removeTracker(VelocityTracker velocityTracker) {
    trackers.remove(velocityTracker);
  }  

  /**
   * Returns the last computed velocity along the given axis. Before
   * {@link android.os.Build.VERSION_CODES#UPSIDE_DOWN_CAKE}, axes other than
   * {@link MotionEvent#AXIS_X} and {@link MotionEvent#AXIS_Y} are read from the separately kept
   * state, or are 0 if there is none.
   *
   * @see #computeVelocity(VelocityTracker, int, float)
   * @see #isAxisSupported(VelocityTracker, int)
   */
  static public float getVelocity(
          VelocityTracker velocityTracker, @VelocityTrackableMotionEventAxis int axis) {
    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return VelocityTrackerCompat.getVelocity(velocityTracker, axis);
    }
    else if ( axis == MotionEvent.AXIS_X) {
      return velocityTracker.getXVelocity();
    }
    else if ( axis == MotionEvent.AXIS_Y) {
      return velocityTracker.getYVelocity();
    }
    else {
      VelocityTrackerState velocityTrackerState = getState(velocityTracker);
      if ( null != velocityTrackerState) {
        return velocityTrackerState.getVelocity(axis);
      }
      else {
        return 0.0f;
      }
    }
  }

  public static VelocityTrackerState getState(VelocityTracker velocityTracker) {
    VelocityTrackerState result = trackers.get(velocityTracker);
    return result;
  }  

  /**
   * Adds the movement to the tracker. Before
   * {@link android.os.Build.VERSION_CODES#UPSIDE_DOWN_CAKE}, events from rotary encoders are also
   * recorded in the separately kept state of the tracker.
   */
  static public void addMovement(VelocityTracker velocityTracker, MotionEvent motionEvent) {
    velocityTracker.addMovement(motionEvent);

    if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && motionEvent.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
      if ( !trackers.containsKey(velocityTracker)) {
        trackers.put(velocityTracker, new VelocityTrackerState());
      }
      VelocityTrackerState velocityTrackerState = trackers.get(velocityTracker);
      velocityTrackerState.addMovement(motionEvent);
    }
  }

  /**
   * Calls {@link VelocityTracker#clear()} and drops the separately kept state.
   */
  public static void clear(VelocityTracker velocityTracker) {
    velocityTracker.clear();
    removeTracker(velocityTracker);
  }

}
