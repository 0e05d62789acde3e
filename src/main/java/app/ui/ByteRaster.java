/*
 * Raster of one byte per pixel, stored row-major in an array that crop views share. A window given
 * by left and top offsets, plus the crop size kept in ImageRaster, marks the visible part. Crop
 * and rotate return new views, while toBytes and getRow read only the window.
 */
package app.ui;

public class ByteRaster extends ImageRaster {
    /**
     * Pixel (x, y) of the full raster sits at y * width + x.
     */
    public final byte[] data;
    /**
     * Full dimensions of data; the window size comes from getWidth and getHeight.
     */
    public final int width;
    public final int height;
    public final int left;
    public final int top;

    public ByteRaster(int width, int height, byte[] data) {
        super(width, height);
        this.data = data;
        this.width = width;
        this.height = height;
        this.left = 0;
        this.top = 0;
    }

    public ByteRaster(byte[] data, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        super(cropWidth, cropHeight);
        // Only the right and bottom window edges are checked against the full raster.
        if (cropWidth + left > width || cropHeight + top > height) {
            // decode the error message
            short seed = (short) (SeedSource.nextSeed() ^ 0xffffa89c);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                chars[count] = codec.fromCode(codec.toCode(c)
                        - (StringCrypt.KEY[count % StringCrypt.KEY.length] ^ seed + count));
                count++;
            }
            throw new IllegalArgumentException(new String(chars, 0, count));
        }
        this.data = data;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    @Override
    public ImageRaster rotate() {
        byte[] newdata = new byte[data.length];
        // Copies the whole array rotated counter-clockwise: row i, column j moves to row
        // width-1-j, column i, so the top-right corner lands at index 0.
        for (int i= 0;i < height; i++) {
            for (int j = 0; j < width; j++)
                newdata[ (width - 1 - j) * height + i] = data[i *width +j];
        }
        // Window mapping example: in a 4x2 raster with left 1 and crop width 2, the new top is 4 -
        // (1 + 2) = 1, and the new left is the old top.
        return new ByteRaster(newdata, height, width, top, width - (left + getWidth()), getHeight(), getWidth());
    }

    @Override
    public boolean isRotatable() {
        return true;
    }

    @Override
    public boolean isCroppable() {
        return true;
    }

    @Override
    public byte[] toBytes() {
        int width = getWidth(), height = getHeight();
        // When the window covers the full raster, the backing array itself is returned, not a
        // copy.
        if (width == this.width && height == this.height) {
            return data;
        } else {
            byte[] newImage = new byte[width * height];
            int index = top * this.width + left;
            // Full-width rows are contiguous, so one copy is enough; otherwise rows are copied one
            // at a time, e.g. a 2x2 window at (1,1) in a 4-wide raster copies from indices 5 and
            // 9.
            if (width == this.width)
                System.arraycopy(data, index, newImage, 0, width * height);
            else
                for (int i = 0; i < height; i++) {
                    System.arraycopy(data, index, newImage, i * width, width);
                    index += this.width;
                }
            return newImage;
        }
    }

    @Override
    public ImageRaster crop(int left, int top, int width, int height) {
        // The new offsets add to this window's offsets, so nested crops accumulate.
        return new ByteRaster(data, this.width, this.height, left + this.left, top + this.top, width, height);
    }

    @Override
    public byte[] getRow(int y, byte[] cache) {
        if (y < 0 || y >= getHeight()) {
            // decode the error message
            short seed = (short) (SeedProvider.nextSeed() ^ 0x62a7);
            short offset = (short) (SeedProvider.nextSeed() ^ 0x5bdc);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                chars[count] = codec.fromCode(seed + count + codec.toCode(c) - offset);
                count++;
            }
            throw new IllegalArgumentException(StringHelper.withIndex(new String(chars, 0, count), y));
        }
        int width = getWidth();
        // Only the first getWidth() bytes are written, and callers must use the returned array.
        if (cache == null || cache.length < width)
            cache = new byte[width];

        System.arraycopy(data, (y + top) * this.width + left, cache, 0, width);
        return cache;
    }
}
