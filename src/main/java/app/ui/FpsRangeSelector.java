/*
 * Picks the auto-exposure target frame-rate range the camera will be asked to use. It also reports
 * whether the camera has the legacy hardware level. The range is computed once, in the
 * constructor, from the camera's advertised ranges and is read back through getFpsRange.
 */
package app.ui;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FpsRangeSelector implements Marker20 {

    public final Range<Integer> fpsRange;

    public FpsRangeSelector(@NonNull CameraCharacteristicsReader cc) {
        // Fixed at construction; it is null when the camera reports no ranges or none ending at
        // 30.
        this.fpsRange = pickRange(cc.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }

    @Nullable
    public Range<Integer> getFpsRange() {
        return fpsRange;
    }

    /**
     * Keeps only ranges whose normalized upper bound is 30 and picks the one with the lowest lower
     * bound. For example [15,30], [30,30], [7,30] and [24,60] yield [7,30].
     */
    private Range<Integer> pickRange(@Nullable Range<Integer>[] openGLRanges) {
        if (openGLRanges == null || openGLRanges.length == 0) return null;
        Range<Integer> bestOpenGLRange = null;
        for (Range<Integer> range: openGLRanges) {
            Range<Integer> openGLRange = normalize(range);
            if (openGLRange.getUpper() == 30 && (bestOpenGLRange == null || openGLRange.getLower() < bestOpenGLRange.getLower())) {
                bestOpenGLRange = openGLRange;
            }
        }
        return bestOpenGLRange;
    }

    /**
     * Scales each bound of 1000 or more down by 1000 on its own. For example [15000,30000] becomes
     * [15,30], and [15,30000] becomes [15,30].
     */
    private Range<Integer> normalize(Range<Integer> range) {
        int u = range.getUpper();
        int l = range.getLower();
        if (range.getUpper() >= 1000)  u = range.getUpper() / 1000;
        if (range.getLower() >= 1000) l = range.getLower() / 1000;
        return new Range(l, u);
    }

    /**
     * A missing hardware level counts as not legacy.
     */
    public static boolean isLegacyDevice(@NonNull CameraCharacteristicsReader cc) {
        Integer hwLevel = cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hwLevel != null && hwLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

}
