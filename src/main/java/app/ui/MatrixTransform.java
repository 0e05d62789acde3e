/*
 * Builds one Android Matrix that applies the inverse of a source's matrix and then a destination's
 * matrix. The constructor does all of this work, and the map methods then apply the combined
 * matrix in place.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

public final class MatrixTransform {
    public static final String TAG = StringCrypt.decodeLegacy("", (short) (RandomSource2.nextValue() ^ (0xef6fe7f ^ 0xef6dae8)));
    public static final String SEPARATOR;
    public final Matrix matrix;

    static {
        int seed = Seeds.nextValue();
        int firstMask = ~1747722813 & seed | ~seed & 0x682c223d;
        int generated = SeedGenerator.nextValue();
        int secondMask = ~394618075 & generated | ~generated & 0x178564db;
        int firstSource = SeedSource.nextValue();
        int secondSource = SeedSource.nextValue();
        SEPARATOR = AppInitializer.decodeWithKeys("", (short) (~firstMask & firstSource | ~firstSource & firstMask), (short) (~secondMask & secondSource | ~secondSource & secondMask));
    }

    public MatrixTransform(SizedMatrixSource source, SizedMatrixSource destination) {
        // A size mismatch only logs a warning; the matrices are still combined.
        if (!SizeUtils.equalSizes(source.getSize(), destination.getSize())) {
            Size sourceSize = source.getSize();
            Size destinationSize = destination.getSize();
            String message = new StringBuilder(DigestHelper.decodePair("", (short) (PcgRandom.nextValue() ^ 0xffff802a), (short) (PcgRandom.nextValue() ^ 0xffffffc5))).append(sourceSize).append(StringCrypt.decode("", (short) (SeedSource.nextValue() ^ 0xffffe547))).append(destinationSize).append(ProcessUtils.decodeText("", (short) (SlotStore.nextValue() ^ 0x1f39))).toString();
            TaggedLogger.warn(CryptoUtils.decode("", (short) (PcgRandom.nextValue() ^ 0xffff819e)), message);
        }
        this.matrix = new Matrix();
        // invert writes the inverse into this.matrix and returns false for a singular source
        // matrix. That flag is checked before the destination is appended.
        boolean inverted = source.getMatrix().invert(this.matrix);
        short offset = (short) (PcgRandom.nextValue() ^ 0xffffd050);
        short shift = (short) (PcgRandom.nextValue() ^ 0xfffff3a4);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codePoints[count] = mapper.fromOffset(offset + count + mapper.toOffset(codePoint) - shift);
            count++;
        }
        Checks2.check(inverted, new String(codePoints, 0, count));
        // postConcat applies the destination after the inverse. For example, a source scale of 2
        // and a destination scale of 3 map x = 4 to 4 / 2 * 3 = 6.
        this.matrix.postConcat(destination.getMatrix());
    }

    public void mapPoint(PointF point) {
        // Matrix maps only float arrays, so the point is copied out and the mapped values are
        // written back to the same PointF.
        float[] points = {point.x, point.y};
        this.matrix.mapPoints(points);
        point.x = points[0];
        point.y = points[1];
    }

    public void mapRect(RectF rectF) {
        // Android replaces the rectangle with the bounding box of its mapped corners; the returned
        // boolean is dropped.
        this.matrix.mapRect(rectF);
    }

    public void mapPoints(float[] points) {
        this.matrix.mapPoints(points);
    }

    public void copyTo(Matrix matrix) {
        // Copies into the caller's matrix, so later changes to that matrix leave this transform
        // alone.
        matrix.set(this.matrix);
    }
}
