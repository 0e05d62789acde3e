/*
 * Holds a single float that starts at zero and can be read or replaced.
 */
package app.ui;

/** Simple mutable float holder. */
public final class MutableFloat {
  public MutableFloat() {
  }

    public MutableFloat(float value) {
        setValue(value);
    }

    public void setValue(float value) {
      this.value = value;
    }

    public float getValue() {
      return value;
    }

    /**
     * Public, so callers can also write it directly without going through setValue.
     */
    public float value = 0f;
}
