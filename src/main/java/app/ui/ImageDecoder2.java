/*
 * Converts a captured frame into a byte-array Source2, choosing the path by format. Format 35 goes
 * through BitmapConverter with crop, index and rotation, and its metadata is parsed from the
 * resulting bytes. Formats 256 and 4101 are turned into bytes by the CacheAdapter and keep the
 * frame's own metadata. apply selects the path and closes the source image in a finally block, so
 * the image is closed on success and on failure.
 */
package app.ui;

import android.graphics.Rect;
import android.util.Size;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Objects;

public final class ImageDecoder2 implements Transformer8<IndexedItems, Source2<byte[]>> {
    /**
     * Built from the CacheStore passed to the constructor; it is used only by the encoded-format
     * path.
     */
    public final CacheAdapter adapter;

    public ImageDecoder2(CacheStore cacheStore) {
        this.adapter = new CacheAdapter(cacheStore);
    }

    /**
     * Errors while reading the delimited CaptureMetadata message surface as CodedException2 with
     * code 0, with the IOException kept as the cause.
     */
    public static CaptureMetadata parseImageInfo(byte[] bArr) throws CodedException2 {
        try {
            return CaptureMetadata.parseDelimitedFrom(new ByteArrayInputStream(bArr));
        } catch (IOException e) {
            throw new CodedException2(0, RuntimeChecks.decodeString("", (short) (RandomSource2.value() ^ 0x86), (short) (RandomSource2.value() ^ 0x3ddd)), e);
        }
    }

    private Source2<byte[]> decodeYuv(IndexedItems indexedItems) throws CodedException2 {
        byte[] bArr;
        Source2<FrameImage> source2 = indexedItems.getSource();
        FrameImage image = source2.getImage();
        Rect cropRect = source2.getCropRect();
        try {
            bArr = BitmapConverter.convert(image, cropRect, indexedItems.getIndex(), source2.getRotationDegrees());
        } catch (DialogException e) {
            short value = (short) (SeedGenerator.value() ^ 0xffff8352);
            int[] iArr = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i = 0;
            while (stringCursor.hasNext()) {
                int nextCodePoint = stringCursor.nextCodePoint();
                CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
                iArr[i] = forCodePoint.charOf(value + i + forCodePoint.codeOf(nextCodePoint));
                i++;
            }
            throw new CodedException2(1, new String(iArr, 0, i), e);
        }
        CaptureMetadata parseImageInfo = parseImageInfo(bArr);
        // The output covers just the crop. For example, a 100x50 crop at (20,10) gives size 100x50
        // and crop rect (0,0,100,50), and SizeUtils.scaleToFit rescales the target size to that
        // crop.
        Size size = new Size(cropRect.width(), cropRect.height());
        Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
        int rotationDegrees2 = source2.getRotationDegrees();
        // The result is tagged with format 256; rotation and options carry over unchanged.
        return Source2.create(bArr, parseImageInfo, 256, size, rect, rotationDegrees2, SizeUtils.scaleToFit(source2.getTargetSize(), cropRect), source2.getOptions());
    }

    private Source2<byte[]> decodeEncoded(IndexedItems indexedItems, int i) {
        Source2<FrameImage> source2 = indexedItems.getSource();
        byte[] byteArray = this.adapter.toByteArray(source2.getImage());
        CaptureMetadata captureMetaData = source2.getMetadata();
        // Encoded frames must already carry metadata; a null value throws NullPointerException
        // here.
        Objects.requireNonNull(captureMetaData);
        return Source2.create(byteArray, captureMetaData, i, source2.getSize(), source2.getCropRect(), source2.getRotationDegrees(), source2.getTargetSize(), source2.getOptions());
    }

    @Override
    public Source2<byte[]> apply(IndexedItems indexedItems) throws CodedException2 {
        short value = (short) (SeedSource.value() ^ 0xffffbbaa);
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            iArr[i] = forCodePoint.charOf(forCodePoint.codeOf(nextCodePoint) - (value + value + value + i));
            i = (i & 1) + (i | 1);
        }
        String str = new String(iArr, 0, i);
        Source2<byte[]> decodeEncoded = null;
        try {
            Source2<FrameImage> source2 = indexedItems.getSource();
            int format = source2.getFormat();
            if (format == 35) {
                decodeEncoded = decodeYuv(indexedItems);
            } else if (format == 256 || format == 4101) {
                decodeEncoded = decodeEncoded(indexedItems, format);
            } else {
                // Any other format, for example 17, throws IllegalArgumentException whose message
                // ends with that format number; the image is still closed.
                throw new IllegalArgumentException(str + format);
            }
            return decodeEncoded;
        } finally {
            ((FrameImage) indexedItems.getSource().getImage()).close();
        }
    }
}
