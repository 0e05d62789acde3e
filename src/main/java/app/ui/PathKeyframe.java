/*
 * Wraps an existing PointF keyframe, copying its values, interpolators and frame range. It builds
 * a cubic Path from the start point to the end point, using the source keyframe's two control
 * points.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> source;
    public Path path;

    public PathKeyframe(ChartState state, Keyframe<PointF> keyframe) {
        super(state, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.source = keyframe;
        init();
    }

    public void init() {
        PointF endPoint = this.endValue;
        Object startValue = this.startValue;
        boolean equals = startValue != null && endPoint != null && ((PointF) startValue).equals(endPoint.x, endPoint.y);
        PointF startPoint = this.startValue;
        // A path is only built between two distinct points
        if (startPoint == null || endPoint == null || equals) {
            return;
        }
        this.path = PathHelper.cubicPath(startPoint, endPoint, this.source.controlPoint1, this.source.controlPoint2);
    }

    public Path getPath() {
        return this.path;
    }
}
