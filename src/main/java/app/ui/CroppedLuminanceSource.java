/*
 * Exposes a rectangle of a larger row-major byte buffer as an ImageRaster, keeping the buffer, its
 * full width and height and the crop's top-left corner rather than copying. getMatrix, getRow,
 * crop and getThumbnail all find a byte at (top + y) * dataWidth + left + x. Mirroring rewrites
 * the buffer itself, so anything else holding that array sees the swapped rows. crop returns a new
 * instance over the same buffer with its offsets added to this one's.
 */
package app.ui;

/**
 * A cropped view over a luminance byte array, optionally mirrored horizontally.
 */
public final class CroppedLuminanceSource extends ImageRaster {

  public static final int SAMPLE_FLAG = 1 << 1;

  public final byte[] data;
  public final int dataWidth;
  public final int dataHeight;
  public final int left;
  public final int top;

  public CroppedLuminanceSource(byte[] pixels,
      int width,
      int height,
      int left,
      int top,
      int sourceWidth,
      int sourceHeight,
      boolean flag) {
    super(sourceWidth, sourceHeight);
    // The crop's right and bottom edges must fit inside the full width and height; otherwise
    // construction throws IllegalArgumentException.
    if (((left + sourceWidth <= width) && (top + sourceHeight <= height))) {
      this.data = pixels;
      this.dataWidth = width;
      this.dataHeight = height;
      this.left = left;
      this.top = top;
      if (flag) {
        reverseRows(sourceWidth, sourceHeight);
      }
    } else {
      short seed = (short) (SeedSource.getSeed() ^ 0xffffb86d);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.nextCodePoint();
        CharDecoder decoder = CharDecoder.lookup(codePoint);
        codePoints[count] = decoder.toCodePoint(decoder.offsetOf(codePoint) - (seed + seed + count));
        count++;
      }
      String message = new String(codePoints, 0, count);
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * Swaps bytes from both ends of each cropped row toward its middle; for width 5 the pairs at 0
   * and 4, then 1 and 3, swap and index 2 stays put.
   */
  private void reverseRows(int width, int height) {
    // Mirrors each cropped row in place.
    byte[] pixels = this.data;
    // Starts at the crop's first byte; each pass then moves down one full buffer row.
    int top = this.top * dataWidth + left;
    for (int i = 0; i < height; i++) {
      int middle = top + (width / 2);
      for (int j = top, k = (top + width) - 1; j < middle; j++, k--) {
        byte boop = pixels[j];
        pixels[j] = pixels[k];
        pixels[k] = boop;
      }
      top += dataWidth;
    }
  }

  @Override
  public byte[] getMatrix() {
    int sourceWidth = getWidth();
    int sourceHeight = getHeight();
    // When the crop covers the whole buffer, the buffer itself is returned, so the caller shares
    // it rather than getting a copy.
    if (sourceWidth == dataWidth && sourceHeight == dataHeight) {
      return data;
    }

    int area = sourceWidth * sourceHeight;
    byte[] matrix = new byte[area];
    int inputOffset = top * dataWidth + left;

    // If the width matches the full width of the underlying data, perform a single copy.
    if (sourceWidth == dataWidth) {
      // Rows are contiguous when widths match: a 640-wide crop starting at row 10 of a 640x480
      // buffer with height 10 is one 6400-byte copy from offset 6400.
      System.arraycopy(data, inputOffset, matrix, 0, area);
      return matrix;
    }

    // Otherwise copy one cropped row at a time.
    byte[] yuv = this.data;
    for (int y = 0; y < sourceHeight; y++) {
      int outputOffset = y * sourceWidth;
      // Copies only the crop's width from each row, then skips the full buffer width to reach the
      // next row.
      System.arraycopy(yuv, inputOffset, matrix, outputOffset, sourceWidth);
      inputOffset += dataWidth;
    }
    return matrix;
  }

  @Override
  public boolean isCropSupported() {
    return true;
  }

  @Override
  public ImageRaster crop(int left, int top, int clipWidth, int clipHeight) {
    // The new offsets are relative to this crop, and the bounds check runs again against the full
    // buffer; mirroring is not repeated because the buffer already holds the mirrored bytes.
    return new CroppedLuminanceSource(this.data,
        this.dataWidth,
        this.dataHeight,
        this.left + left,
        this.top + top,
        clipWidth,
        clipHeight,
        false);
  }

  @Override
  public byte[] getRow(int y, byte[] pixels) {
    // Rows are counted within the crop, so only 0 to height minus one are accepted.
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException(Strings.concat(StringCrypt.decode("",
          (short) (SeedGenerator.getSeed() ^ 0xffffff8f)), y));
    }

    int width = getWidth();
    // A caller's array is reused when it is long enough; otherwise a new one of exactly the crop
    // width is allocated.
    if (pixels == null || pixels.length < width) {
      pixels = new byte[width];
    }

    // Copy one cropped row from the data.
    int start = (y + this.top) * dataWidth + this.left;
    System.arraycopy(data, start, pixels, 0, width);
    return pixels;
  }

  /**
   * Halves each dimension by taking every second byte of every second row, and packs each byte as
   * an opaque grey ARGB pixel, so 0x80 becomes 0xFF808080; with odd sizes the last row or column
   * is dropped.
   */
  public int[] getThumbnail() {
    int sourceWidth = getWidth();
    int sourceHeight = getHeight();
    int[] pixels = new int[(sourceWidth / 2) * (sourceHeight / 2)];
    byte[] yuv = this.data;
    int inputOffset = this.top * dataWidth + this.left;
    int outputWidth = sourceWidth / 2;
    int outputHeight = sourceHeight / 2;
    for (int y = 0, outputOffset = 0; y < outputHeight; y++,
        outputOffset += outputWidth,
        inputOffset += dataWidth * 2) {
      for (int x = 0; x < outputWidth; x++) {
        int grey = yuv[inputOffset + x * 2] & 0xff;
        pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
      }
    }
    return pixels;
  }

  /**
   * Matches the row count getThumbnail produces.
   */
  public int getThumbnailHeight() {
    return getHeight() / 2;
  }

  public int getThumbnailWidth() {
    return getWidth() / 2;
  }
}
