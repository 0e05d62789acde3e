package app.ui;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class BitmapJpegEncoder implements Transformer8<BitmapProvider, Source2<byte[]>> {
    @Override
    public Source2<byte[]> apply(BitmapProvider bitmapProvider) {
        Source2<Bitmap> output1 = bitmapProvider.getSource();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        output1.getBitmap().compress(Bitmap.CompressFormat.JPEG, bitmapProvider.getQuality(), output);
        return Source2.create(output.toByteArray(), Objects.requireNonNull(output1.getMetadata()), flagsFor(output1.getBitmap()), output1.getOffset(), output1.getLength(), output1.getFormat(), output1.getTimestamp(), output1.getFlags());
    }

    // Image format of the encoded output: 4101 (JPEG_R) for gainmap bitmaps, 256 (JPEG) otherwise.
    public static int flagsFor(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 34 && GainmapCompat.isGainmap(bitmap))
            return 4101;
        return 256;
    }
}
