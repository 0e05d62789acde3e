/*
 * Thin static helpers over platform APIs. They build a grapheme cluster segment finder, cast to
 * SegmentFinder, set the pending-intent background activity start mode on ActivityOptions, and
 * flag a view's accessibility data as sensitive.
 */
package app.ui;

import android.app.ActivityOptions;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.View;

public abstract class CompatUtils {
    /**
     * Creates a grapheme cluster finder for the text.
     */
    public static GraphemeClusterSegmentFinder newClusterFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    /**
     * The cast throws ClassCastException when provider is not a SegmentFinder; a null provider
     * passes through as null.
     */
    public static SegmentFinder asSegmentFinder(Object provider) {
        return (SegmentFinder) provider;
    }

    public static void warmUp() {}

    /**
     * Passes back whatever the setter returns, so the call can be chained.
     */
    public static ActivityOptions allowBackgroundActivityStarts(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setBackgroundActivityStartMode(
            ActivityOptions options, int mode
    ) {
        // Unlike the method above, this takes any mode and discards the setter's return value.
        options.setPendingIntentBackgroundActivityStartMode(
                mode
        );
    }

    public static void markSensitive(View view) {
        view.setAccessibilityDataSensitive(View.ACCESSIBILITY_DATA_SENSITIVE_YES);
    }

}
