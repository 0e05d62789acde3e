/*
 * Holds a bezier segment as a start point with a value and an end point with a value, and gives it
 * value-based equality, hashing and a text form. The constructor passes each point through
 * Checks.checkNotNull with a message built at run time before storing it. equals and hashCode then
 * dereference both points without their own null guards.
 */
package app.ui;

import android.graphics.PointF;

/** One segment of a bezier curve. */
public final class BezierSegment {
  public final PointF startPoint;
  public final float startValue;
  public final PointF endPoint;
  public final float endValue;

  /**
   * Creates a bezier segment.
   *
   * @param startPoint the start point of the curve for this segment.
   * @param startValue the start value.
   * @param endPoint the end point of the curve for the segment.
   * @param endValue the end value.
   */
  public BezierSegment(PointF startPoint, float startValue, PointF endPoint, float endValue) {
    // The start-point check message is built one code point at a time: each is mapped through its
    // CharCodec, offset by the seed XOR the running index, and mapped back, so count ends as the
    // number of code points written.
    short seed = (short) (SaltProvider.get() ^ 0x6150);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextCodePoint();
      CharCodec codec = CharCodec.forChar(ch);
      codes[count] = codec.fromValue((seed ^ count) + codec.toValue(ch));
      count++;
    }
    this.startPoint = Checks.checkNotNull(startPoint, new String(codes, 0, count));
    this.startValue = startValue;
    // The end-point check message comes from KeyedDecoder, keyed by a value derived from
    // MaskProvider.
    this.endPoint = Checks.checkNotNull(endPoint,
        KeyedDecoder.decode("", (short) (MaskProvider.get() ^ 0xffffa4bb)));
    this.endValue = endValue;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BezierSegment)) {
      return false;
    }

    BezierSegment that = (BezierSegment) o;

    // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, unlike ==, so two
    // segments holding NaN values still compare equal.
    return Float.compare(startValue, that.startValue) == 0
        && Float.compare(endValue, that.endValue) == 0
        && startPoint.equals(that.startPoint)
        && endPoint.equals(that.endPoint);
  }

  @Override
  public int hashCode() {
    int result = startPoint.hashCode();
    // Because -0.0f == +0.0f is true, both zeros add 0 here while equals tells them apart, which
    // is allowed since unequal objects may share a hash; NaN takes the floatToIntBits path, which
    // maps every NaN to one bit pattern and so matches Float.compare.
    result = 31 * result + (startValue != +0.0f ? Float.floatToIntBits(startValue) : 0);
    result = 31 * result + endPoint.hashCode();
    result = 31 * result + (endValue != +0.0f ? Float.floatToIntBits(endValue) : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text is start point, start value, end point and end value, joined by decoded separators
    // and closed with '}' through Builders.appendClosing.
    StringBuilder builder = new StringBuilder(PairDecoder.decode("",
        (short) (SeedProvider.get() ^ 0xffffd1cc), (short) (SeedProvider.get() ^ 0xffffbf29)))
        .append(startPoint)
        .append(SplitDecoder.decode("", (short) (OffsetProvider.get() ^ 0xffffe68b),
            (short) (OffsetProvider.get() ^ 0xffffbb7c)))
        .append(startValue);
    short seed = (short) (SeedProvider.get() ^ 0xffffb13e);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextCodePoint();
      CharCodec codec = CharCodec.forChar(ch);
      // Each separator code point is shifted back by twice the seed plus its index.
      codes[count] = codec.fromValue(codec.toValue(ch) - (seed + seed + count));
      count++;
    }
    StringBuilder withEndPoint = builder.append(new String(codes, 0, count)).append(endPoint);
    short salt = (short) (SaltProvider.get() ^ 0x4989);
    int[] tailCodes = new int["".length()];
    StringCursor tailCursor = new StringCursor("");
    int tailCount = 0;
    while (tailCursor.hasNext()) {
      int ch = tailCursor.nextCodePoint();
      CharCodec codec = CharCodec.forChar(ch);
      // Each tail code point is shifted back by the salt XOR its index.
      tailCodes[tailCount] = codec.fromValue(codec.toValue(ch) - (salt ^ tailCount));
      tailCount++;
    }
    return Builders.appendClosing(
        withEndPoint.append(new String(tailCodes, 0, tailCount)), endValue, '}');
  }

  public PointF getEndPoint() {
    return endPoint;
  }

  public float getStartValue() {
    return startValue;
  }

  public PointF getStartPoint() {
    return startPoint;
  }

  public float getEndValue() {
    return endValue;
  }
}
