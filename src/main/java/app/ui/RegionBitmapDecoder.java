/*
 * Turns an encoded image held as bytes into a bitmap of just its crop rectangle, keeping the
 * source's metadata, rotation and id. Because the crop is applied during decoding, the returned
 * source's rect covers the whole new bitmap. Its size is derived from the original size and the
 * crop.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;
import java.util.Objects;

public final class RegionBitmapDecoder implements Transformer8<Source2<byte[]>, Source2<Bitmap>> {
    @Override
    public Source2<Bitmap> apply(Source2<byte[]> source2) throws CodedException2 {
        Rect rect = source2.getRect();
        Bitmap decodeRegion = decodeRegion(source2.getBytes(), rect);
        CaptureMetadata metadata = source2.getMetadata();
        // Throws NullPointerException when the source carries no metadata, before Source2.create
        // is called.
        Objects.requireNonNull(metadata);
        return Source2.create(decodeRegion, metadata, new Rect(0, 0, decodeRegion.getWidth(), decodeRegion.getHeight()), source2.getRotation(), SizeUtils.computeSize(source2.getSourceSize(), rect), source2.getSourceId());
    }

    /**
     * Opens a region decoder over the full byte array and decodes only rect. An IOException from
     * opening is rethrown as CodedException2 with code 1 and the original as its cause.
     */
    private Bitmap decodeRegion(byte[] bArr, Rect rect) throws CodedException2 {
        BitmapRegionDecoder bitmapRegionDecoder;
        try {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(bArr, 0, bArr.length, false);
        } catch (IOException e) {
            short next = (short) (NoiseSource.next() ^ 0xffffa55e);
            int[] iArr = new int["".length()];
            StringCipher cipher = new StringCipher("");
            int i = 0;
            while (cipher.hasNext()) {
                int nextChar = cipher.nextChar();
                CharDecoder of = CharDecoder.of(nextChar);
                iArr[i] = of.decode(next + next + next + i + of.encodedValue(nextChar));
                i++;
            }
            throw new CodedException2(1, new String(iArr, 0, i), e);
        }
        return bitmapRegionDecoder.decodeRegion(rect, new BitmapFactory.Options());
    }
}
