/*
 * Finds several barcodes in one image by calling a single-result reader again and again. After
 * each hit it takes the bounding box of the hit's points and searches the strips left of, above,
 * right of and below it, but only strips more than a minimum size, and only down to a fixed depth.
 * Each strip carries its offset within the full image, so stored results get points in full-image
 * coordinates. Results whose text repeats an earlier one are dropped, and decodeMultiple throws
 * NotFoundException when the list ends up empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiBarcodeReader implements MultiReader {

    /**
     * A shared zero-length array for toArray, which then allocates an array of the right size.
     */
    public static final Result5[] EMPTY_RESULTS = new Result5[0];
    /**
     * Depths 0 through 4 are decoded, so regions can be nested at most five levels.
     */
    public static final int MAX_DEPTH = 4;
    /**
     * A strip is searched only if more than 100 pixels lie beyond the box edge on that side.
     */
    public static final int MIN_SPLIT_SIZE = 100;
    public final DelegateReader delegate;

    public MultiBarcodeReader(DelegateReader reader) {
        this.delegate = reader;
    }

    /**
     * Returns orig unchanged when it has no points, and null entries stay null. Example: the point
     * (10,20) with shift (300,0) becomes (310,20), while text, bytes, format, timestamp and
     * metadata are copied across.
     */
    public static Result5 shiftResult(Result5 orig, int shiftX, int shiftY) {
        ResultPoint[] points = orig.getResultPoints();
        if (points == null) return orig;

        ResultPoint[] shifted = new ResultPoint[points.length];

        for (int i = 0; i < points.length; i++) {
            ResultPoint pt = points[i];
            if (pt != null) {
                shifted[i] = new ResultPoint(pt.getX() + shiftX, pt.getY() + shiftY);
            }
        }

        Result5 newResult = new Result5(
                orig.getText(),
                orig.getRawBytes(),
                orig.getNumBits(),
                shifted,
                orig.getBarcodeFormat(),
                orig.getTimestamp());

        newResult.putAllMetadata(orig.getResultMetadata());

        return newResult;
    }

    private void decodeRecursive(ImageInput image, Map<DecodeHint, ?> hints, List<Result5> results, int shiftX, int shiftY, int depth) {
        Result5 result;

        if (depth > MAX_DEPTH) {
            return;
        }

        try {
            result = delegate.decodeRaw(image, hints);
        } catch (NoStackException e) {
            return;
        }

        boolean found = false;

        // Duplicates are found by text alone, so two separate barcodes with the same text keep
        // only the first one found.
        for (Result5 existing : results) {
            if (existing.getText().equals(result.getText())) {
                found = true;
                break;
            }
        }

        if (!found) {
            // Only the stored copy is shifted; the unshifted points are used below because the
            // crops are taken relative to this image.
            results.add(shiftResult(result, shiftX, shiftY));
        }

        ResultPoint[] points = result.getResultPoints();
        if (points != null && points.length != 0) {
            int width = image.getWidth();
            int height = image.getHeight();

            // bounding box of the result
            float minX = width;
            float minY = height;
            float maxX = 0.0F, maxY = 0.0F;

            for (ResultPoint pt : points) {
                if (pt != null) {
                    float x = pt.getX();
                    float y = pt.getY();

                    if (x < minX) minX = x;
                    if (y < minY) minY = y;
                    if (x > maxX) maxX = x;
                    if (y > maxY) maxY = y;
                }
            }

            // The left and top strips start at the origin, so the offsets pass through unchanged,
            // and each still spans the full other dimension.
            if (minX > MIN_SPLIT_SIZE) {
                decodeRecursive(image.crop(0, 0, (int) minX, height), hints, results, shiftX, shiftY, depth + 1);
            }

            if (minY > MIN_SPLIT_SIZE) {
                decodeRecursive(image.crop(0, 0, width, (int) minY), hints, results, shiftX, shiftY, depth + 1);
            }

            // Example: width 640 and maxX 400 gives 400 < 540, so the crop starts at x 400 with
            // width 240, and shiftX grows by 400 so its points map back.
            if (maxX < width - MIN_SPLIT_SIZE) {
                decodeRecursive(image.crop((int) maxX, 0, width - (int) maxX, height), hints, results, shiftX + (int) maxX, shiftY, depth + 1);
            }

            if (maxY < height - MIN_SPLIT_SIZE) {
                decodeRecursive(image.crop(0, (int) maxY, width, height - (int) maxY), hints, results, shiftX, shiftY + (int) maxY, depth + 1);
            }
        }
    }

    @Override
    public Result5[] decodeMultiple(ImageInput image, Map<DecodeHint, ?> hints) throws NotFoundException {
        List<Result5> results = new ArrayList<>();
        this.decodeRecursive(image, hints, results, 0, 0, 0);
        // The search found nothing at any depth, including the full image.
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(EMPTY_RESULTS);
    }

    @Override
    public Result5[] decodeMultiple(ImageInput image) throws NotFoundException {
        return decodeMultiple(image, null);
    }
}
