/*
 * Holds eight capture properties in final fields: an identifier, width, height, crop rectangle,
 * size, rotation and two flags. The constructor rejects a null identifier, crop rectangle or size,
 * so later methods can dereference those three fields without a guard. Equality compares against
 * any CaptureInfoBase through its getters, and the hash mixes the same eight values in the same
 * order. The text form lists the fields in declaration order, with labels assembled at runtime by
 * decoder calls and inline loops.
 */
package app.ui;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

public final class CaptureInfo extends CaptureInfoBase {
  /**
   * Never null once constructed, like cropRect and size; the constructor checks these three in
   * that order, so a call with several nulls reports the identifier first.
   */
  public final UUID uuid;
  
  public final int width;
  
  public final int height;
  
  public final Rect cropRect;
  
  public final Size size;
  
  /**
   * Stored exactly as given; no range or angle check is applied.
   */
  public final int rotation;
  
  public final boolean flashOn;
  
  public final boolean mirrored;
  
  /**
   * Throws NullPointerException at the first null among identifier, crop rectangle and size, so no
   * instance with a missing reference can exist; width, height, rotation and the flags are
   * accepted without validation.
   */
  public CaptureInfo(UUID paramUUID, int paramInt1, int paramInt2, Rect paramRect, Size paramSize, int paramInt3, boolean paramBoolean1, boolean paramBoolean2) {
    if (paramUUID != null) {
      this.uuid = paramUUID;
      this.width = paramInt1;
      this.height = paramInt2;
      if (paramRect != null) {
        this.cropRect = paramRect;
        if (paramSize != null) {
          this.size = paramSize;
          this.rotation = paramInt3;
          this.flashOn = paramBoolean1;
          this.mirrored = paramBoolean2;
          return;
        } 
        {
          // Decodes the exception message for a missing size.
          short s1 = (short)(SeedSource.nextValue() ^ 0xFFFFE088);
          short s2 = (short)(SeedSource.nextValue() ^ 0xFFFFD5F0);
          int[] arrayOfInt = new int["".length()];
          CodePointIterator codePointIterator = new CodePointIterator("");
          int i = 0;
          while (true) {
            // j takes the count before hasNext is tested, so on exit it holds the number of filled
            // entries and becomes the String length.
            int j = i;
            if (codePointIterator.hasNext()) {
              int k = codePointIterator.next();
              CharEntry charEntry = CharEntry.forCodePoint(k);
              int m = charEntry.getOffset(k);
              // Java parses the shift as (i * s2) ^ s1, so the amount subtracted from each offset
              // changes with position.
              arrayOfInt[i] = charEntry.apply(m - (i * s2 ^ s1));
              i++;
              continue;
            } 
            String str = new String(arrayOfInt, 0, j);
            throw new NullPointerException(str);
          } 
        } 
      } 
      {
        // Decodes the exception message for a missing crop rectangle.
        short s1 = (short)(SeedGenerator2.nextValue() ^ 0x3E6C);
        short s2 = (short)(SeedGenerator2.nextValue() ^ 0x31E9);
        int[] arrayOfInt = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int i = 0;
        while (true) {
          int j = i;
          if (codePointIterator.hasNext()) {
            int k = codePointIterator.next();
            CharEntry charEntry = CharEntry.forCodePoint(k);
            int m = charEntry.getOffset(k);
            // Here each offset becomes m - (s1 + i) + s2, again depending on the position i.
            arrayOfInt[i] = charEntry.apply(m - (s1 + i) + s2);
            i++;
            continue;
          } 
          String str = new String(arrayOfInt, 0, j);
          throw new NullPointerException(str);
        } 
      } 
    } 
    {
      // A null identifier gets its message from KeyTable.decode rather than an inline loop.
      String str = KeyTable.decode("", (short)(Seeds.nextValue() ^ 0xFFFF8764));
      throw new NullPointerException(str);
    } 
  }
  
  @Override
  public boolean equals(Object paramObject) {
    // Accepts any CaptureInfoBase, not only this class, and reads the other side through its
    // getters; bool becomes true only when all eight values match. Rect and Size compare by their
    // own equals, so crop rectangles match by coordinates.
    boolean b = false;
    if (paramObject == this)
      return true; 
    boolean bool = b;
    if (paramObject instanceof CaptureInfoBase) {
      CaptureInfoBase captureInfoBase = (CaptureInfoBase)paramObject;
      bool = b;
      if (this.uuid.equals(captureInfoBase.getUuid())) {
        bool = b;
        if (this.width == captureInfoBase.getWidth()) {
          bool = b;
          if (this.height == captureInfoBase.getHeight()) {
            bool = b;
            if (this.cropRect.equals(captureInfoBase.getCropRect())) {
              bool = b;
              if (this.size.equals(captureInfoBase.getSize())) {
                bool = b;
                if (this.rotation == captureInfoBase.getRotation()) {
                  bool = b;
                  if (this.flashOn == captureInfoBase.isFlashOn()) {
                    bool = b;
                    if (this.mirrored == captureInfoBase.isMirrored())
                      bool = true; 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    return bool;
  }
  
  @Override
  public int hashCode() {
    // Starts from the identifier's hash, then for each further field multiplies by 1000003 and
    // XORs that field in, in the same order equals checks them; int overflow simply wraps.
    // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does, so flipping only
    // mirrored changes the last XORed term from 1237 to 1231.
    return (((((((this.uuid.hashCode() ^ 1000003) * 1000003 ^ this.width) * 1000003 ^ this.height) * 1000003
        ^ this.cropRect.hashCode()) * 1000003 ^ this.size.hashCode()) * 1000003 ^ this.rotation) * 1000003
        ^ (this.flashOn ? 1231 : 1237)) * 1000003 ^ (this.mirrored ? 1231 : 1237);
  }
  
  @Override
  public String toString() {
    // Appends label and value pairs for uuid, width and height; the remaining fields and a closing
    // piece follow in the steps below.
    StringBuilder builder = new StringBuilder(TextDecoder.decode("", (short)(Seeds.nextValue() ^ 0xFFFF9781)))
        .append(this.uuid)
        .append(LabelDecoder.decode("", (short)(MaskSource.nextValue() ^ 0xFFFFFE96)))
        .append(this.width)
        .append(PairDecoder.decode("", (short)(ShiftSource.nextValue() ^ 0xFFFFDCD1),
            (short)(ShiftSource.nextValue() ^ 0xFFFFF543)))
        .append(this.height);
    // Decodes the label that precedes the crop rectangle.
    short s1 = (short)(OffsetSource.nextValue() ^ 0x4286);
    short s2 = (short)(OffsetSource.nextValue() ^ 0x24F3);
    int[] arrayOfInt1 = new int["".length()];
    CodePointIterator codePointIterator1 = new CodePointIterator("");
    int i = 0;
    while (codePointIterator1.hasNext()) {
      int k = codePointIterator1.next();
      CharEntry charEntry = CharEntry.forCodePoint(k);
      int m = charEntry.getOffset(k);
      // Because + binds tighter than ^, the shift is keys[i % length] ^ (s1 + s1 + i * s2); the
      // modulo keeps the index inside the table for any source length.
      arrayOfInt1[i] = charEntry.apply((KeyTable.keys[i % KeyTable.keys.length] ^ s1 + s1 + i * s2) + m);
      i++;
    }
    // Only the first i entries, the count actually filled, go into the label before cropRect.
    StringBuilder builder1 = builder.append(new String(arrayOfInt1, 0, i)).append(this.cropRect)
        .append(KeyTable.unmask("", (short)(OffsetSource.nextValue() ^ 0x3C7D))).append(this.size)
        .append(FieldDecoder.decode("", (short)(OffsetSource.nextValue() ^ 0xD88)))
        .append(this.rotation)
        .append(NameDecoder.decode("", (short)(ShiftSource.nextValue() ^ 0xFFFFE49A)))
        .append(this.flashOn);
    // Decodes the label that precedes the mirrored flag.
    short s3 = (short)(KeySource.nextValue() ^ 0xFFFFCB1E);
    short s4 = (short)(KeySource.nextValue() ^ 0xFFFFA06E);
    int[] arrayOfInt2 = new int["".length()];
    CodePointIterator codePointIterator2 = new CodePointIterator("");
    int j = 0;
    while (codePointIterator2.hasNext()) {
      int k = codePointIterator2.next();
      CharEntry charEntry = CharEntry.forCodePoint(k);
      // This label shifts each offset by s3 + j + s4, with no table lookup.
      arrayOfInt2[j] = charEntry.apply(s3 + j + charEntry.getOffset(k) + s4);
      j++;
    }
    StringBuilder builder2 = builder1.append(new String(arrayOfInt2, 0, j)).append(this.mirrored);
    // Decodes the closing text.
    short s5 = (short)(ShiftSource.nextValue() ^ 0xFFFFD03B);
    int[] arrayOfInt3 = new int["".length()];
    CodePointIterator codePointIterator3 = new CodePointIterator("");
    int n = 0;
    while (codePointIterator3.hasNext()) {
      int k = codePointIterator3.next();
      CharEntry charEntry = CharEntry.forCodePoint(k);
      int m = charEntry.getOffset(k);
      // Same table-based shift as the crop label, but the step grows by n rather than by a
      // multiple of a second seed.
      arrayOfInt3[n] = charEntry.apply((KeyTable.keys[n % KeyTable.keys.length] ^ s5 + s5 + n) + m);
      n++;
    }
    return builder2.append(new String(arrayOfInt3, 0, n)).toString();
  }
  
  @Override
  public UUID getUuid() {
    return this.uuid;
  }
  
  @Override
  public int getWidth() {
    return this.width;
  }
  
  @Override
  public int getHeight() {
    return this.height;
  }
  
  @Override
  public Rect getCropRect() {
    // Returns the stored Rect itself; Rect has public mutable fields, so changing it alters what
    // equals and hashCode see afterwards.
    return this.cropRect;
  }
  
  @Override
  public Size getSize() {
    return this.size;
  }
  
  @Override
  public int getRotation() {
    return this.rotation;
  }
  
  @Override
  public boolean isFlashOn() {
    return this.flashOn;
  }
  
  @Override
  public boolean isMirrored() {
    return this.mirrored;
  }
}
