/*
 * Immutable carrier pairing a frame value with its capture metadata, rotation, size, crop
 * rectangle, format, transform matrix and frame info. The constructor rejects null for every field
 * except metadata, and each case throws NullPointerException with a message decoded at throw time.
 * equals accepts any SnapshotBase and compares through its accessors, and hashCode mixes the same
 * fields in the same order. toString interleaves decoded labels with the field values.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public final class SnapshotData<T> extends SnapshotBase<T> {

  public final T value;

  public final CaptureMetadata metadata;

  public final int rotationDegrees;

  public final Size size;

  public final Rect cropRect;

  public final int format;

  public final Matrix matrix;

  public final FrameInfoSource frameInfo;

  public SnapshotData(T value,
               CaptureMetadata metadata,
               int rotationDegrees,
               Size size,
               Rect cropRect,
               int format,
               Matrix matrix,
               FrameInfoSource frameInfo) {
    // A null value skips all checks and reaches the throw at the end. metadata is stored without a
    // check and may be null.
    if (value != null) {
      this.value = value;
      this.metadata = metadata;
      this.rotationDegrees = rotationDegrees;
      // Checks run in order size, cropRect, matrix, frameInfo, so the first null decides the
      // message. Fields already assigned are lost because construction fails.
      if (size == null) {
        String message = LabelCodec.decode("", (short) (SaltSource.next() ^ 0x19d7));
        throw new NullPointerException(message);
      }
      this.size = size;
      if (cropRect == null) {
        String message = KeyedCodec.decode("", (short) (MaskSource.next() ^ 0xffffe404));
        throw new NullPointerException(message);
      }
      this.cropRect = cropRect;
      this.format = format;
      if (matrix == null) {
        String message = PairCodec.decode("",
            (short) (SlotStore.next() ^ 0x1695), (short) (SlotStore.next() ^ 0x64ac));
        throw new NullPointerException(message);
      }
      this.matrix = matrix;
      if (frameInfo == null) {
        String message = TextCodec.decodePair("",
            (short) (XorSeed.next() ^ 0xffff87da), (short) (XorSeed.next() ^ 0xfffff385));
        throw new NullPointerException(message);
      }
      this.frameInfo = frameInfo;
      // Returning here keeps a valid instance from reaching the null-value throw below.
      return;
    }
    short key = (short) (Seeds.next() ^ 0xffffdddd);
    int[] obfuscatedChars = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextCodePoint();
      CharDecoder d = CharDecoder.lookup(codePoint);
      // Each char is the code value plus twice the key plus its index.
      obfuscatedChars[length] = d.encode(key + key + length + d.decodeValue(codePoint));
      length++;
    }
    throw new NullPointerException(new String(obfuscatedChars, 0, length));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any SnapshotBase can compare equal, not only SnapshotData, since the other side is read
    // through its accessors.
    if (obj instanceof SnapshotBase) {
        SnapshotBase<?> other = (SnapshotBase<?>) obj;
        if (this.value.equals(other.value())) {
            CaptureMetadata captureMetadata = this.metadata;
            // Metadata is compared null-safely: two nulls are equal, and one null with one
            // non-null is not.
            if (captureMetadata == null ? other.metadata() == null : captureMetadata.equals(other.metadata())) {
                // The int fields use ==; the object fields use equals and are non-null on this
                // side by constructor rule.
                if (this.rotationDegrees == other.rotationDegrees() && this.size.equals(other.size()) && this.cropRect.equals(other.cropRect()) && this.format == other.format() && this.matrix.equals(other.matrix()) && this.frameInfo.equals(other.frameInfo())) {
                    return true;
                }
            }
        }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs in the next field hash and multiplies by 1000003. int overflow wraps
    // silently, which is harmless for hashing.
    int hashCode = (this.value.hashCode() ^ 1000003) * 1000003;
    CaptureMetadata captureMetadata = this.metadata;
    // Null metadata adds 0, which keeps hashCode consistent with equals treating two null metadata
    // as equal.
    return ((((((hashCode ^ (captureMetadata == null ? 0 : captureMetadata.hashCode())) * 1000003 ^ this.rotationDegrees) * 1000003
        ^ this.size.hashCode()) * 1000003 ^ this.cropRect.hashCode()) * 1000003 ^ this.format) * 1000003 ^ this.matrix.hashCode()) * 1000003
        ^ this.frameInfo.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder obfuscatedString = new StringBuilder(ShortCodec.decode("",
        (short) (SaltSource.next() ^ 0x558d), (short) (SaltSource.next() ^ 0x54b)));
    // StringBuilder.append(Object) writes the text null for a null argument, so null metadata
    // prints without failing.
    obfuscatedString.append(this.value);
    obfuscatedString.append(TextCodec.decode("", (short) (SlotStore.next() ^ 0x4947)));
    obfuscatedString.append(this.metadata);
    obfuscatedString.append(StringCodec.decodePair("",
        (short) (SlotStore.next() ^ 0xfb2), (short) (SlotStore.next() ^ 0x2e)));
    obfuscatedString.append(this.rotationDegrees);
    obfuscatedString.append(ShiftCodec.decode("", (short) (OffsetSource.next() ^ 0x3007)));
    obfuscatedString.append(this.size);
    short key = (short) (ShiftSource.next() ^ 0xffffa55e);
    short step = (short) (ShiftSource.next() ^ 0xffffd1b3);
    int[] obfuscatedChars = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int length = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.nextCodePoint();
      CharDecoder d = CharDecoder.lookup(codePoint);
      // Each label char is (index * step XOR key) plus the code value; with index 1, step 2 and
      // key 7 that adds 5.
      obfuscatedChars[length] = d.encode((length * step ^ key) + d.decodeValue(codePoint));
      length++;
    }
    obfuscatedString.append(new String(obfuscatedChars, 0, length));
    obfuscatedString.append(this.cropRect);
    short key2 = (short) (SaltSource.next() ^ 0x4a0);
    short key3 = (short) (SaltSource.next() ^ 0x1b34);
    int[] obfuscatedChars2 = new int["".length()];
    StringCursor cursor2 = new StringCursor("");
    int length2 = 0;
    while (cursor2.hasNext()) {
      int codePoint = cursor2.nextCodePoint();
      CharDecoder d = CharDecoder.lookup(codePoint);
      // Each char is the code value minus (key2 + index) minus key3.
      obfuscatedChars2[length2] = d.encode(d.decodeValue(codePoint) - (key2 + length2) - key3);
      length2++;
    }
    obfuscatedString.append(new String(obfuscatedChars2, 0, length2));
    obfuscatedString.append(this.format);
    short key4 = (short) (KeyCounter.next() ^ 0xffffca4e);
    int[] obfuscatedChars3 = new int["".length()];
    StringCursor cursor3 = new StringCursor("");
    int length3 = 0;
    while (cursor3.hasNext()) {
      int codePoint = cursor3.nextCodePoint();
      CharDecoder d = CharDecoder.lookup(codePoint);
      // Each char is key4 plus its index plus the code value.
      obfuscatedChars3[length3] = d.encode(key4 + length3 + d.decodeValue(codePoint));
      length3++;
    }
    obfuscatedString.append(new String(obfuscatedChars3, 0, length3));
    obfuscatedString.append(this.matrix);
    obfuscatedString.append(KeyedCodec.decodeShifted("", (short) (SlotStore.next() ^ 0x5344)));
    obfuscatedString.append(this.frameInfo);
    obfuscatedString.append(SuffixCodec.decode("",
        (short) (MaskSource.next() ^ 0xffffa349), (short) (MaskSource.next() ^ 0xffffcadb)));
    return obfuscatedString.toString();
  }

  @Override
  public Size size() {
    return this.size;
  }

  @Override
  public int format() {
    return this.format;
  }

  @Override
  public int rotationDegrees() {
    return this.rotationDegrees;
  }

  @Override
  public FrameInfoSource frameInfo() {
    return this.frameInfo;
  }

  @Override
  public Matrix matrix() {
    return this.matrix;
  }

  @Override
  public Rect cropRect() {
    return this.cropRect;
  }

  @Override
  public T value() {
    return this.value;
  }

  @Override
  public CaptureMetadata metadata() {
    return this.metadata;
  }
}
