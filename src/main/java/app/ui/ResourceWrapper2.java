package app.ui;

public final class ResourceWrapper2 {

    public final Binarizer binarizer;
    public BitMatrix matrix;

    public ResourceWrapper2(/* NonNull */ Binarizer binarizer) {
        if (binarizer == null) {
            // Builds the exception message from its encoded form.
            short seed = (short) (ErrorSeed.value() ^ 0xffffdf5d);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                GlyphCodec codec = GlyphCodec.of(ch);
                codes[count] = codec.fromCode((seed ^ count) + codec.toCode(ch));
                count++;
            }
            throw new IllegalArgumentException(new String(codes, 0, count));
        }
        this.binarizer = binarizer;
    }

    @Override
    public String toString() {
        try {
            return getMatrix().toString();
        } catch (NotFoundException e) {
            return "";
        }
    }

    public BitArray getRow(int y, BitArray row)
    {
        return this.binarizer.getBlackRow(y, row);
    }

    public boolean isInverted() {
        return this.binarizer.getSource().isInverted();
    }

    public int getWidth() {
        return this.binarizer.getWidth();
    }

    /**
     * Returns the binarized matrix, computing it on first use and caching it afterwards.
     *
     * @return matrix representation of this bitmap
     * @throws NotFoundException if the matrix can't be binarized
     */
    public BitMatrix getMatrix() throws NotFoundException {
        if (this.matrix == null) {
            this.matrix = this.binarizer.getBlackMatrix();
        }
        return this.matrix;
    }

    /**
     * @return The height of the bitmap.
     */
    public int getHeight() {
        return this.binarizer.getHeight();
    }

    /**
     * @return A new wrapper around the rotated source.
     */
    public ResourceWrapper2 rotate()
    {
        return new ResourceWrapper2(this.binarizer.wrap(this.binarizer.getSource().getRaster()));
    }

    /**
     * @return whether rotation is supported or not.
     */
    public boolean isRotationSupported()
    {
        return this.binarizer.getSource().isRotationSupported();
    }


    /**
     * @return A new wrapper around the source rotated the other way.
     */
    public ResourceWrapper2 rotateInverse() 
    {
        return new ResourceWrapper2(this.binarizer.wrap(this.binarizer.getSource().getRasterRotated()));
    }

    /**
     * Returns a new wrapper around a cropped part of the source.
     *
     * @param left The left coordinate.
     * @param top The top coordinate.
     * @param width The width of the rectangle to crop.
     * @param height The height of the rectangle to crop.
     * @return A new wrapper around the cropped source
     */
    public ResourceWrapper2 crop(int left, int top, int width, int height) {
        return new ResourceWrapper2(this.binarizer.wrap(this.binarizer.getSource().getCroppedRaster(left, top, width, height)));
    }
}
