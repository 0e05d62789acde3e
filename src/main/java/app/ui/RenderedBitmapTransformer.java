/*
 * Runs a bitmap source through the wrapped processor and returns a new source holding the rendered
 * bitmap with the input's metadata, format, rotation, timestamp and frame number.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.Objects;

public class RenderedBitmapTransformer implements Transformer8<Source2<Bitmap>, Source2<Bitmap>> {
    public final CallbackWrapper wrapper;
    public RenderedBitmapTransformer(CallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public Source2<Bitmap> apply(Source2<Bitmap> imageInfo) throws CodedException2 {
        // Wraps the input bitmap source for the processor and takes the image it produces.
        ProcessedImage outputImage = wrapper.process(new SizedValue2(new BitmapInput(imageInfo), 1)).getOutputImage();
        // A null output image, or null metadata below, throws NullPointerException before any new
        // source is built.
        Objects.requireNonNull(outputImage);
        Bitmap bitmap = BitmapConverter.toBitmap(((ProcessedImage) outputImage).getPlaneBuffer(), outputImage.getWidth(), outputImage.getHeight());
        CaptureMetadata captureMetadata = imageInfo.getMetadata();
        Objects.requireNonNull(captureMetadata);
        return Source2.of(bitmap, captureMetadata, imageInfo.getFormat(), imageInfo.getRotation(), imageInfo.getTimestamp(), imageInfo.getFrameNumber());
    }
}
