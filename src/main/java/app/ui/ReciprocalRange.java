/*
 * Maps a value onto a fraction in [0, 1] that is linear in the value's reciprocal, and keeps
 * fraction and value in step. setFraction and setValue validate their input, store it, and derive
 * the other field through toValue or toFraction. The getters only read the stored pair. Accepted
 * values lie between max and min, so min is the larger bound.
 */
package app.ui;

public class ReciprocalRange implements ValueRange {
  public final float min;
  public final float max;
  /**
   * Both fields stay 0 until a setter runs; the constructor does not compute them.
   */
  public float fraction;
  public float value;

  public ReciprocalRange(float min, float max) {
    this.min = min;
    this.max = max;
  }

  // The fraction is linear in 1/value: max maps to 0 and min maps to 1.
  private float toFraction(float value) {
    // Equal bounds would divide by zero below, so every value then maps to fraction 0.
    if (min == max) {
      return 0;
    } else if (value == min) {
      return 1;
    } else if (value == max) {
      return 0;
    }
    float inverseMax = 1.0f / max;
    // Example with min 4 and max 1: value 2 gives (1 - 0.5) / (1 - 0.25), about 0.667.
    return (inverseMax - 1.0f / value) / (inverseMax - 1.0f / min);
  }

  private float toValue(float fraction) {
    if (fraction == 1) {
      return min;
    } else if (fraction == 0) {
      return max;
    }
    double inverseMax = 1.0f / max;
    // Inverse of toFraction. With min 4, max 1 and fraction 0.667, the reciprocal is (0.25 - 1) *
    // 0.667 + 1 = 0.5, giving 2 before MathUtils.interpolate is applied with max and min.
    return (float) MathUtils.interpolate(1.0 / ((1.0f / min - inverseMax) * fraction + inverseMax), max, min);
  }

  public void setFraction(float fraction) {
    // Rejects fractions outside [0, 1] with an IllegalArgumentException whose message includes the
    // rejected fraction.
    if (fraction > 1 || fraction < 0) {
      short key = (short) (MaskProvider.mask() ^ 0x71aa);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int i = 0;
      while (reader.hasMore()) {
        int code = reader.nextCode();
        GlyphMapper mapper = GlyphMapper.forCode(code);
        int offset = mapper.toOffset(code);
        codes[i] = mapper.fromOffset((TableCodec.KEYS[i % TableCodec.KEYS.length] ^ key + key + i) + offset);
        i++;
      }
      String prefix = new String(codes, 0, i);
      String message = new StringBuilder(prefix).append(fraction)
          .append(ShiftCodec.decode("",
              (short) (MaskHolder.mask() ^ 0xfffff264), (short) (MaskHolder.mask() ^ 0xffff9b48))).toString();
      throw new IllegalArgumentException(message);
    }
    this.fraction = fraction;
    // value is derived rather than supplied by the caller, so the pair stays consistent.
    this.value = toValue(fraction);
  }

  public void setValue(float value) {
    // Accepts only max <= value <= min; the exception message reports the value, max and min.
    if (value > min || value < max) {
      short key = (short) (MaskStore.mask() ^ 0xffffdc2b);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int i = 0;
      while (reader.hasMore()) {
        int code = reader.nextCode();
        GlyphMapper mapper = GlyphMapper.forCode(code);
        codes[i] = mapper.fromOffset(key + key + key + i + mapper.toOffset(code));
        i++;
      }
      String prefix = new String(codes, 0, i);
      StringBuilder builder = new StringBuilder(prefix).append(value);

      short secondKey = (short) (MaskProvider.mask() ^ 0x7c9b);
      short secondStep = (short) (MaskProvider.mask() ^ 0x355a);
      int[] secondCodes = new int["".length()];
      CodePointReader secondReader = new CodePointReader("");
      int j = 0;
      while (secondReader.hasMore()) {
        int code = secondReader.nextCode();
        GlyphMapper mapper = GlyphMapper.forCode(code);
        secondCodes[j] = mapper.fromOffset((j * secondStep ^ secondKey) + mapper.toOffset(code));
        j++;
      }
      StringBuilder withMax = builder.append(new String(secondCodes, 0, j)).append(max);

      short thirdKey = (short) (MaskSource.mask() ^ 0xffffd5c2);
      short thirdStep = (short) (MaskSource.mask() ^ 0xffffba3b);
      int[] thirdCodes = new int["".length()];
      CodePointReader thirdReader = new CodePointReader("");
      int k = 0;
      while (thirdReader.hasMore()) {
        int code = thirdReader.nextCode();
        GlyphMapper mapper = GlyphMapper.forCode(code);
        thirdCodes[k] = mapper.fromOffset(mapper.toOffset(code) - (thirdKey + k) - thirdStep);
        k++;
      }
      StringBuilder withSuffix = withMax.append(new String(thirdCodes, 0, k));
      String message = BuilderText.append(withSuffix,
          RunCodec.decode("", (short) (MaskStore.mask() ^ 0xfffff107)), min);
      throw new IllegalArgumentException(message);
    }
    this.value = value;
    // The fraction is recomputed from the accepted value, for example 2 becomes about 0.667 when
    // min is 4 and max is 1.
    this.fraction = toFraction(value);
  }

  @Override
  public float getMin() {
    return min;
  }

  @Override
  public float getMax() {
    return max;
  }

  @Override
  public float getFraction() {
    return fraction;
  }

  @Override
  public float getValue() {
    return value;
  }
}
