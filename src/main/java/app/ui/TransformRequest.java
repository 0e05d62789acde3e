/*
 * Immutable value holding a source, timestamp, index and matrix, with source and matrix checked
 * for null at construction. Equality compares against any FrameDescriptor through its getters, and
 * hashCode mixes the same four fields, so the two agree. toString joins the fields with text
 * pieces rebuilt from encoded code points on each call.
 */
package app.ui;

import android.graphics.Matrix;

public final class TransformRequest extends FrameDescriptor {
  
  public final PropertyBag source;
  public final long timestamp;
  public final int index;
  public final Matrix matrix;
  
  public TransformRequest(PropertyBag source, long timestamp, int index, Matrix matrix) {
    // A null source is rejected with a NullPointerException whose message is decoded at throw
    // time.
    if(source == null) { throw new NullPointerException(StringDecoder.decode("", (short) (RandomSource2.nextValue() ^ 0x151))); }
    this.source = source;
    this.timestamp = timestamp;
    this.index = index;
    // A null matrix is refused too, so equals and hashCode can call matrix methods without checks.
    if(matrix != null) {
      this.matrix = matrix;
    } else {
      // The message is decoded code point by code point
      short key = (short) (SeedGenerator2.nextValue() ^ 0x1842);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int length = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        codes[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + length));
        length++;
      }
      throw new NullPointerException(new String(codes, 0, length));
    }
  }
  
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    } else if(o instanceof FrameDescriptor) {
      FrameDescriptor that = (FrameDescriptor) o;
      // The other side is read through getters, so a different FrameDescriptor subclass with equal
      // fields counts as equal. Timestamp and index compare by value, and source and matrix
      // compare through equals.
      return source.equals(that.getSource()) && timestamp == that.getTimestamp() && index == that.getIndex() && matrix.equals(that.getMatrix());
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing, so the order of the
    // fields affects the result.
    int h = 1;
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    // The 64-bit timestamp is folded to 32 bits by XORing its high and low halves.
    h ^= (int) ((timestamp >>> 32) ^ timestamp);
    h *= 1000003;
    h ^= index;
    h *= 1000003;
    h ^= matrix.hashCode();
    return h;
  }
  
  @Override
  public String toString() {
    // The output runs as a text piece and the source, a piece and the timestamp, then the index,
    // the matrix and a closing suffix, each piece decoded just before it is appended.
    StringBuilder builder = new StringBuilder(TextDecoder.decode("", (short) (PcgRandom.nextValue() ^ 0xffffcbc9)))
        .append(source)
        .append(DualKeyDecoder.decode("", (short) (RandomSource2.nextValue() ^ 0x4760), (short) (RandomSource2.nextValue() ^ 0x3b43)))
        .append(timestamp);
    // The labels are decoded code point by code point
    short indexKey = (short) (PcgRandom.nextValue() ^ 0xfffff171);
    int[] indexCodes = new int["".length()];
    CodePointReader indexReader = new CodePointReader("");
    int indexLength = 0;
    while (indexReader.hasNext()) {
      int codePoint = indexReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      int glyph = mapper.toIndex(codePoint);
      indexCodes[indexLength] = mapper.fromIndex((KeyTable.keys[indexLength % KeyTable.keys.length] ^ indexKey + indexKey + indexLength) + glyph);
      indexLength++;
    }
    builder.append(new String(indexCodes, 0, indexLength)).append(index);
    // This piece uses two keys: the base is added to the position times the step, that sum is
    // XORed with the rotating KeyTable entry, and the result is subtracted from the glyph index.
    short matrixKeyBase = (short) (SeedGenerator2.nextValue() ^ 0x4715);
    short matrixKeyStep = (short) (SeedGenerator2.nextValue() ^ 0x5aa3);
    int[] matrixCodes = new int["".length()];
    CodePointReader matrixReader = new CodePointReader("");
    int matrixLength = 0;
    while (matrixReader.hasNext()) {
      int codePoint = matrixReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      matrixCodes[matrixLength] = mapper.fromIndex(mapper.toIndex(codePoint)
          - (KeyTable.keys[matrixLength % KeyTable.keys.length] ^ matrixLength * matrixKeyStep + matrixKeyBase));
      matrixLength++;
    }
    builder.append(new String(matrixCodes, 0, matrixLength)).append(matrix);
    short suffixKey = (short) (SeedSource.nextValue() ^ 0xffffd98d);
    int[] suffixCodes = new int["".length()];
    CodePointReader suffixReader = new CodePointReader("");
    int suffixLength = 0;
    while (suffixReader.hasNext()) {
      int codePoint = suffixReader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // Each glyph index in the suffix gets three times its key plus the position added to it.
      suffixCodes[suffixLength] = mapper.fromIndex(suffixKey + suffixKey + suffixKey + suffixLength + mapper.toIndex(codePoint));
      suffixLength++;
    }
    return builder.append(new String(suffixCodes, 0, suffixLength)).toString();
  }
  
  @Override
  public Matrix getMatrix() {
    return matrix;
  }
  
  @Override
  public int getIndex() {
    return index;
  }
  
  @Override
  public long getTimestamp() {
    return timestamp;
  }
  
  @Override
  public PropertyBag getSource() {
    return source;
  }
  
}
