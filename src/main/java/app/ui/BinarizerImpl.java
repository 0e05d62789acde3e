package app.ui;

/**
 * Binarizer that estimates a black point for each 8x8 block and thresholds every block
 * against the average of its 5x5 neighbourhood. Small images fall back to the base class.
 */
public final class BinarizerImpl extends BinarizerBase {
    public static final int BLOCK_MASK = 0x07;
    public static final int BLOCK_SIZE = 8;
    public static final int EDGE_MARGIN = 3;
    public static final int MIN_RANGE = 24;
    public static final int MIN_SIZE = BLOCK_SIZE * 5;

    public BitMatrix cachedMatrix;

    public BinarizerImpl(ImageRaster source) {
        super(source);
    }

    @Override
    public BitMatrix getBlackMatrix() {
        if (cachedMatrix != null) {
            return cachedMatrix;
        }
        final var source = getLuminanceSource();
        final var width = source.getWidth();
        final var height = source.getHeight();

        if (width >= MIN_SIZE && height >= MIN_SIZE) {
            final var matrix = source.getMatrix();
            var blockWidth = width >> 3;
            if ((width & BLOCK_MASK) != 0) {
                blockWidth++;
            }
            var blockHeight = height >> 3;
            if ((height & BLOCK_MASK) != 0) {
                blockHeight++;
            }
            var blackPoints = computeThresholds(matrix, blockWidth, blockHeight, width, height);
            var matrix2D = new BitMatrix(width, height);
            applyThresholds(matrix, blockWidth, blockHeight, width, height, blackPoints, matrix2D);
            cachedMatrix = matrix2D;
            return matrix2D;
        }
        cachedMatrix = super.getBlackMatrix();
        return cachedMatrix;
    }

    @Override
    public Binarizer createBinarizer(ImageRaster source) {
        return new BinarizerImpl(source);
    }

    public static int[][] computeThresholds(byte[] data,
                                            int subWidth, int subHeight, int width, int height) {
        var blackPoints = new int[subHeight][subWidth];
        var lastYOffset = height - BLOCK_SIZE;
        var lastXOffset = width - BLOCK_SIZE;
        for (var y = 0; y < subHeight; y++) {
            var yoffset = y << 3;
            if (yoffset > lastYOffset) {
                yoffset = lastYOffset;
            }
            for (var x = 0; x < subWidth; x++) {
                var xoffset = x << 3;
                if (xoffset > lastXOffset) {
                    xoffset = lastXOffset;
                }
                var sum = 0;
                var min = 0xFF;
                var max = 0;
                for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset += width) {
                    for (var xx = 0; xx < BLOCK_SIZE; xx++) {
                        var pixel = data[offset + xx] & 0xFF;
                        sum += pixel;
                        // still looking for good contrast
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tests once dynamic range is met
                    if (max - min > MIN_RANGE) {
                        // finish the rest of the rows quickly
                        for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                            for (var xx = 0; xx < BLOCK_SIZE; xx++) {
                                sum += data[offset + xx] & 0xFF;
                            }
                        }
                    }
                }
                // The default estimate is the average of the values in the block.
                var average = sum >> 6;
                if (max - min <= MIN_RANGE) {
                    // If variation within the block is low, assume this is a block with only light or only
                    // dark pixels. In that case we do not want to use the average, as it would divide this
                    // low contrast area into black and white pixels, essentially creating data out of noise.
                    //
                    // The default assumption is that the block is light/background. Since no estimate for
                    // the level of dark pixels exists locally, use half the min for the block.
                    average = min / 2;
                    if (y > 0 && x > 0) {
                        // Correct the "white background" assumption for blocks that have neighbors by comparing
                        // the pixels in this block to the previously calculated black points. This is based on
                        // the fact that dark barcode symbology is always surrounded by some amount of light
                        // background for which reasonable black point estimates were made. The bp estimated at
                        // the boundaries is used for the interior.
                        // The (min < bp) is arbitrary but works better than other heuristics that were tried.
                        var averageNeighborBlackPoint =
                                (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    public static void applyThresholds(byte[] data,
                                       int subWidth, int subHeight, int width, int height,
                                       int[][] blackPoints, BitMatrix matrix) {
        var lastYOffset = height - BLOCK_SIZE;
        var lastXOffset = width - BLOCK_SIZE;
        for (var y = 0; y < subHeight; y++) {
            var yoffset = y << 3;
            if (yoffset > lastYOffset) {
                yoffset = lastYOffset;
            }
            var top = clampIndex(y, subHeight - EDGE_MARGIN);
            for (var x = 0; x < subWidth; x++) {
                var xoffset = x << 3;
                if (xoffset > lastXOffset) {
                    xoffset = lastXOffset;
                }
                var left = clampIndex(x, subWidth - EDGE_MARGIN);
                var sum = 0;
                // Sum the 5x5 neighbourhood of black points around this block.
                for (var z = -2; z <= 2; z++) {
                    var blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                var average = sum / 25;
                fillBlock(data, xoffset, yoffset, average, width, matrix);
            }
        }
    }

    public static int clampIndex(int value, int max) {
        return value < 2 ? 2 : Math.min(value, max);
    }

    /**
     * Sets every pixel of one 8x8 block whose luminance is at or below the threshold.
     */
    public static void fillBlock(byte[] data, int offsetX, int offsetY, int threshold,
                                 int stride, BitMatrix matrix) {
        for (int y = 0, offset = offsetY * stride + offsetX; y < BLOCK_SIZE; y++, offset += stride) {
            for (var x = 0; x < BLOCK_SIZE; x++) {
                var pixel = data[offset + x] & 0xFF;
                if (pixel <= threshold) {
                    matrix.set(offsetX + x, offsetY + y);
                }
            }
        }
    }
}
