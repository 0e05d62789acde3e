package app.ui;

import android.graphics.Insets;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.DisplayCutout;

public class DisplayCutoutFactory {
    public static DisplayCutout createDisplayCutout(Insets safeInsets, Rect boundingRectLeft, Rect boundingRectTop, Rect boundingRectRight, Rect boundingRectBottom, Insets waterfallInsets, Path cutoutPath) {
        DisplayCutout.Builder builder = new DisplayCutout.Builder().setSafeInsets(safeInsets).setWaterfallInsets(waterfallInsets);

        if (boundingRectLeft != null) {
            builder.setBoundingRectLeft(boundingRectLeft);
        }
        if (boundingRectTop != null) {
            builder.setBoundingRectTop(boundingRectTop);
        }
        if (boundingRectRight != null) {
            builder.setBoundingRectRight(boundingRectRight);
        }
        if (boundingRectBottom != null) {
            builder.setBoundingRectBottom(boundingRectBottom);
        }
        if (cutoutPath != null) {
            builder.setCutoutPath(cutoutPath);
        }

        return builder.build();
    }
}
