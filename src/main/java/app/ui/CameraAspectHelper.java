/*
 * Adds a high-quality tone-mapping capture request for non-16:9 sizes. configure returns early
 * when FeatureRegistry has no Capability or when the size is exactly 16:9. Otherwise it builds a
 * request with TONEMAP_MODE_HIGH_QUALITY and hands it to the writer.
 */
package app.ui;

import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

public class CameraAspectHelper {
    public static final Rational SIXTEEN_NINE = new Rational(16, 9);

    public static void configure(Size size, ImageWriter2 writer) {
        Capability device = FeatureRegistry.get(Capability.class);
        if (device == null) {
            return;
        }
        if (matches(size, SIXTEEN_NINE)) {
            return;
        }
        RequestBuilder builder = new RequestBuilder();
        builder.set(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        writer.write(builder.build());
    }

    /**
     * Rational reduces both fractions to lowest terms before equals compares them. For example,
     * 1920x1080 becomes 16/9 and matches, while 1440x1080 becomes 4/3 and does not.
     */
    public static boolean matches(Size size, Rational targetAspectRatio) {
        return targetAspectRatio.equals(
                new Rational(size.getWidth(), size.getHeight()));
    }

}
