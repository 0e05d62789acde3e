/*
 * Reads an FPS range once from a cached FpsRangeSelector. If one was found, apply writes it as the
 * auto-exposure target FPS range on each request builder it is given; otherwise apply does
 * nothing.
 */
package app.ui;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

public class FpsRangeConfigurator {
    public final Range<Integer> range;

    public FpsRangeConfigurator(CacheStore cache) {
        FpsRangeSelector selector = cache.get(FpsRangeSelector.class);
        if (selector == null) {
            this.range = null;
        } else {
            this.range = selector.getFpsRange();
        }
    }

    public void apply(RequestBuilder builder) {
        Range<Integer> fpsRange = this.range;
        if (fpsRange != null) {
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange, MetadataValue.PRIORITY);
        }
    }
}
