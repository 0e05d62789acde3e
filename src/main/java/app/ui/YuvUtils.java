/*
 * Resamples YUV_420_888 camera images down to a smaller size, one plane at a time, into tightly
 * packed byte arrays. scale checks the format and size, and reuses the original planes when the
 * sizes already match. Otherwise it runs scaleNearest or scaleBilinear on each of the three planes
 * and wraps the results with createPlane. Both samplers read the source ByteBuffer row by row
 * while holding its lock, because they move its position.
 */
package app.ui;

import android.graphics.ImageFormat;
import android.util.Size;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class YuvUtils {

    /**
     * The argument order differs from the wrapper's constructor: the data array comes last here
     * but first there.
     */
    public static ImagePlane createPlane(int rowStride, int pixelStride, byte[] data) {
        return new BufferWrapper(data, rowStride, pixelStride);
    }

    public static ScaledImage scale(CameraImage image, int targetWidth, int targetHeight,
                                    ScaleMode scaleMode) {
        // Any format other than YUV_420_888 throws here, before the plane arithmetic below, which
        // treats plane 0 as full size and planes 1 and 2 as half size.
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            short key = (short) (SeededRandom.next() ^ 0x3402);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            // Decodes the message one code point at a time
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[count] = codec.toCodePoint(codec.fromCodePoint(codePoint) - (key + key + key + count));
                count++;
            }
            throw new UnsupportedOperationException(new String(codePoints, 0, count));
        }

        // Only downscaling is allowed. A target larger than the source in either dimension, such
        // as 1280x720 from a 640x480 image, throws, and the message carries both sizes.
        if (image.getWidth() < targetWidth || image.getHeight() < targetHeight) {
            StringBuilder message = new StringBuilder(RuntimeChecks.decodeString("", (short) (Seeds.next() ^ 0xffffd89b), (short) (Seeds.next() ^ 0xffffbff7)))
                    .append(new Size(targetWidth, targetHeight))
                    .append(StringDecoder.decode("", (short) (KeySeeds.next() ^ 0xffffbb8a), (short) (KeySeeds.next() ^ 0xffffc157)))
                    .append(new Size(image.getWidth(), image.getHeight()));
            short key = (short) (MaskSeeds.next() ^ 0xffffe3ef);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            // Decodes the message tail one code point at a time
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[count] = codec.toCodePoint(key + count + codec.fromCodePoint(codePoint));
                count++;
            }
            throw new IllegalArgumentException(message.append(new String(codePoints, 0, count)).toString());
        }

        // Equal sizes skip resampling and reuse the source planes, so the result keeps their
        // original strides.
        if (image.getWidth() == targetWidth && image.getHeight() == targetHeight) {
            ImagePlane[] planes = image.getPlanes();
            return new PlanarImageProxy(image, planes, targetWidth, targetHeight);
        }

        // Chroma planes use half of each dimension with integer division, so an odd width of 641
        // gives a chroma width of 320.
        int[] srcPlaneWidths = {image.getWidth(), image.getWidth() / 2, image.getWidth() / 2};
        int[] srcPlaneHeights = {image.getHeight(), image.getHeight() / 2, image.getHeight() / 2};
        int[] dstPlaneWidths = {targetWidth, targetWidth / 2, targetWidth / 2};
        int[] dstPlaneHeights = {targetHeight, targetHeight / 2, targetHeight / 2};

        ImagePlane[] scaledPlanes = new ImagePlane[3];
        for (int i = 0; i < 3; i++) {
            ImagePlane plane = image.getPlanes()[i];
            ByteBuffer buffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            int rowStride = plane.getRowStride();
            int srcWidth = srcPlaneWidths[i];
            int srcHeight = srcPlaneHeights[i];
            int dstWidth = dstPlaneWidths[i];
            int dstHeight = dstPlaneHeights[i];

            // Each output plane is packed with no padding, matching the rowStride of dstWidth and
            // pixelStride of 1 passed to createPlane below.
            byte[] scaledData = new byte[dstWidth * dstHeight];

            // The mode is chosen by ordinal: 0 runs nearest and 1 runs averaging. Any other
            // ordinal leaves scaledData all zeros.
            switch (scaleMode.ordinal()) {
                case 0:
                    scaleNearest(buffer, srcWidth, pixelStride, rowStride, srcHeight, scaledData, dstWidth, dstHeight);
                    break;
                case 1:
                    scaleBilinear(buffer, srcWidth, pixelStride, rowStride, srcHeight, scaledData, dstWidth, dstHeight);
                    break;
            }

            scaledPlanes[i] = createPlane(dstWidth, 1, scaledData);
        }

        return new PlanarImageProxy(image, scaledPlanes, targetWidth, targetHeight);
    }

    // Averages each 2x2 block of source samples into one output sample
    public static void scaleBilinear(ByteBuffer buffer, int srcWidth, int pixelStride,
                                     int rowStride, int srcHeight, byte[] out,
                                     int dstWidth, int dstHeight) {
        // The ratios map an output coordinate to a source coordinate by truncation. With a width
        // of 640 scaled to 320, xRatio is 2.0, so output column 5 reads source column 10, at byte
        // offset 10 times pixelStride within the row.
        float xRatio = (float) srcWidth / dstWidth;
        float yRatio = (float) srcHeight / dstHeight;

        // Two row buffers hold the current source row and the row beneath it, each sized to one
        // full stride including any padding.
        byte[] row0 = new byte[rowStride];
        byte[] row1 = new byte[rowStride];

        int[] xPixelOffsets = new int[dstWidth];
        for (int x = 0; x < dstWidth; x++) {
            int sx = (int) (x * xRatio);
            xPixelOffsets[x] = sx * pixelStride;
        }

        // Locking on the buffer keeps other code that locks the same buffer from moving its
        // position between the position and get calls.
        synchronized (buffer) {
            ((Buffer) buffer).rewind();

            for (int dstY = 0; dstY < dstHeight; dstY++) {
                int srcY = (int) (dstY * yRatio);
                // The lower row is clamped to the last source row, so on the final row both
                // buffers hold the same data.
                int srcYHi = Math.min(srcY + 1, srcHeight - 1);
                int offset0 = Math.min(srcY, srcHeight - 1) * rowStride;
                int offset1 = srcYHi * rowStride;
                int dstRowOffset = dstY * dstWidth;

                ((Buffer) buffer).position(offset0);
                // Reading at most the remaining bytes allows the last row to be shorter than
                // rowStride, which happens when the buffer ends without trailing padding.
                buffer.get(row0, 0, Math.min(rowStride, buffer.remaining()));

                ((Buffer) buffer).position(offset1);
                buffer.get(row1, 0, Math.min(rowStride, buffer.remaining()));

                for (int dstX = 0; dstX < dstWidth; dstX++) {
                    int sx0 = xPixelOffsets[dstX];
                    int p0 = row0[sx0] & 0xFF;
                    int p1 = row0[sx0 + pixelStride] & 0xFF;
                    int p2 = row1[sx0] & 0xFF;
                    int p3 = row1[sx0 + pixelStride] & 0xFF;
                    // The four samples are masked to 0..255 before summing. For 10, 20, 30 and 41,
                    // the sum 101 divided by 4 truncates to 25.
                    out[dstRowOffset + dstX] = (byte) ((p0 + p1 + p2 + p3) / 4 & 0xFF);
                }
            }
        }
    }

    /**
     * For each output sample, picks the single source sample at the truncated scaled position,
     * with no averaging.
     */
    public static void scaleNearest(ByteBuffer buffer, int srcWidth, int pixelStride, int rowStride,
                                    int srcHeight, byte[] out, int dstWidth,
                                    int dstHeight) {
        float xRatio = (float) srcWidth / dstWidth;
        float yRatio = (float) srcHeight / dstHeight;

        byte[] row = new byte[rowStride];

        int[] xPixelOffsets = new int[dstWidth];
        for (int x = 0; x < dstWidth; x++) {
            int sx = (int) (x * xRatio);
            xPixelOffsets[x] = sx * pixelStride;
        }

        synchronized (buffer) {
            ((Buffer) buffer).rewind();

            for (int dstY = 0; dstY < dstHeight; dstY++) {
                // Clamping keeps srcY within the source rows even if the float product reaches
                // srcHeight.
                int srcY = Math.min((int) (dstY * yRatio), srcHeight - 1);
                int offset = srcY * rowStride;
                int dstRowOffset = dstY * dstWidth;

                ((Buffer) buffer).position(offset);
                buffer.get(row, 0, Math.min(rowStride, buffer.remaining()));

                for (int dstX = 0; dstX < dstWidth; dstX++) {
                    // The raw byte is copied unchanged, so no 0..255 masking is needed here,
                    // unlike in the averaging path.
                    out[dstRowOffset + dstX] = row[xPixelOffsets[dstX]];
                }
            }
        }
    }
}
