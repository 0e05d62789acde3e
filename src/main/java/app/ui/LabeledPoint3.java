/*
 * Immutable point with two coordinates, an optional distance and an optional label, typed as a
 * LABELED_POINT descriptor. describe builds a readable form and serialize a compact one. Both
 * leave out the distance unless it is positive, and the label unless it is non-null.
 */
package app.ui;

public final class LabeledPoint3 extends TextDescriptor {
  public final double xCoord;
  public final double yCoord;
  public final double distance;
  public final String label;

  public LabeledPoint3(double xCoord, double yCoord, double distance, String label) {
    super(DescriptorKind.LABELED_POINT);
    this.xCoord = xCoord;
    this.yCoord = yCoord;
    this.distance = distance;
    this.label = label;
  }

  public double getXCoord() {
    return xCoord;
  }

  public double getYCoord() {
    return yCoord;
  }

  public double getDistance() {
    return distance;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public String describe() {
    StringBuilder sb = new StringBuilder(20);
    sb.append(xCoord);
    // The separator is decoded once and reused between y and the distance.
    String qq = ReflectionUtils2.decodeRange("", (short) (0x9C50 ^ SeedGenerator.nextValue()), (short) (0xEC5C ^ SeedGenerator.nextValue()));
    sb.append(qq);
    sb.append(yCoord);
    // Zero or negative distances are left out, so a point at 1.5, 2.0 with distance 0 shows only
    // the two coordinates.
    if (distance > 0) {
      sb.append(qq);
      sb.append(distance);
      sb.append('m');
    }
    if (label != null) {
      // decode the obfuscated literal one code point at a time
      short shift = (short) (0x799F ^ RandomSource2.nextValue());
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int c = cursor.next();
        CharCodec codec = CharCodec.forChar(c);
        int offset = codec.decode(c);
        codePoints[i] = codec.encode((ShiftTable.VALUES[i % ShiftTable.VALUES.length] ^ shift + shift + i) + offset);
        i++;
      }
      sb.append(new String(codePoints, 0, i));
      // The label follows a decoded prefix and is closed with ')'.
      sb.append(label);
      sb.append(')');
    }
    return sb.toString();
  }

  public String serialize() {
    // After the decoded prefix the body is comma separated: x 1.5, y 2.0, distance 3.0 and label a
    // give 1.5,2.0,3.0?a.
    StringBuilder sb = new StringBuilder(CryptoUtils.decodeString("", (short) (0xCC7E ^ SeedSource.nextValue()), (short) (0x8ED1 ^ SeedSource.nextValue())));
    sb.append(xCoord);
    sb.append(',');
    sb.append(yCoord);
    if (distance > 0) {
      sb.append(',');
      sb.append(distance);
    }
    if (label != null) {
      sb.append('?');
      sb.append(label);
    }
    return sb.toString();
  }
}
