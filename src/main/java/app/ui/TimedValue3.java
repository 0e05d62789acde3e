/*
 * Mutable record of start and end times, two endpoint values, a pivot point and a duration. set
 * and every accessor go through the private dispatch with a fixed slot number. dispatch picks a
 * case that either reads one field or, for set, writes all seven fields and returns this.
 */
package app.ui;

public class TimedValue3<T> {
  
  public float startTime;
  public float endTime;
  public T from;
  public T to;
  public float pivotX;
  public float pivotY;
  public float duration;
  public TimedValue3<T> set(float startTime, float endTime, T from, T to, float pivotX, float pivotY, float duration) {
    // The seven arguments are passed in the order that case 8 reads them, and the floats travel
    // through the varargs array boxed as Float.
    return (TimedValue3) dispatch(86367, startTime, endTime, from, to, pivotX, pivotY, duration);
  }


  public float readFloat1() {
    // If the slot reaches no case, dispatch returns null and the unboxing here throws
    // NullPointerException; the same holds for the other float readers.
    return ((Float) dispatch(385299)).floatValue();
  }
  
  public float readFloat2() {
    return ((Float) dispatch(33216)).floatValue();
  }


  public float readFloat3() {
    return ((Float) dispatch(484945)).floatValue();
  }


  public T readObject1() {
    return (T) dispatch(86366);
  }


  
  public Object call(int slot, Object... args) {
    // Exposes dispatch with any slot. For the writing case, args needs at least seven entries of
    // the expected types, or the indexing or a cast fails.
    return dispatch(slot,args);
  }







  public float readFloat4() {
    return ((Float) dispatch(46504)).floatValue();
  }

  public T readObject2() {
    return (T) dispatch(504870);
  }

  public float readFloat5() {
    return ((Float) dispatch(73077)).floatValue();
  }

  private Object dispatch(int slot, Object... args) {
    // The slot is reduced the same way as in SettingsSnapshot.call; remainders 1 to 8 are handled,
    // and anything else returns null.
    switch (slot % (0x866613cd ^ Slots.count())) {
      case 1: {
        float floatVal = this.endTime;
        return Float.valueOf(floatVal);
      }
      case 2: {
        return this.to;
      }
      case 3: {
        float floatVal = this.pivotY;
        return Float.valueOf(floatVal);
      }
      case 4: {
        float floatVal = this.pivotX;
        return Float.valueOf(floatVal);
      }
      case 5: {
        float floatVal = this.duration;
        return Float.valueOf(floatVal);
      }
      case 6: {
        float floatVal = this.startTime;
        return Float.valueOf(floatVal);
      }
      case 7: {
        return this.from;
      }
      case 8: {
        Object floatObj = args[0], floatObj1 = args[1], fromObj = args[2], toObj = args[3], floatObj2 = args[4], floatObj3 = args[5], floatObj4 = args[6];
        float startTime = ((Float) floatObj).floatValue();
        float endTime = ((Float) floatObj1).floatValue();
        T from = (T) fromObj;
        T to = (T) toObj;
        float pivotX = ((Float) floatObj2).floatValue();
        float pivotY = ((Float) floatObj3).floatValue();
        float duration = ((Float) floatObj4).floatValue();
        this.startTime = startTime;
        this.endTime = endTime;
        this.from = from;
        this.to = to;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.duration = duration;
        return this;
      }
    }
    return null;
  }

}
