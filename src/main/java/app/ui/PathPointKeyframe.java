/*
 * Turns progress through a path keyframe into a point on that keyframe's Path.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointKeyframe extends AbstractListReader {
    /**
     * The same PointF is returned on every call and overwritten by the next one. A caller that
     * keeps a point must copy it.
     */
    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public final float[] tangent = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();
    public PathKeyframe lastPath;

    public PathPointKeyframe(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override public PointF getValue(Keyframe keyframe, float keyframeProgress) {
        return getPointValue((Keyframe<PointF>) keyframe, keyframeProgress);
    }

    public PointF getPointValue(Keyframe<PointF> keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        Path path = pathKeyframe.getPath();
        // A non-null result from the value callback overrides the path, but only when the keyframe
        // has an end frame.
        if (observable != null && keyframe.endFrame != null) {
            PointF point = observable.computeValue(
                    pathKeyframe.startPoint,
                    keyframe.endFrame,
                    pathKeyframe.startValue,
                    pathKeyframe.endValue,
                    getStartProgress(),
                    progress, getEndProgress());
            if (point != null) return point;
        }

        if (path == null) {
            return keyframe.startValue;
        }

        // The path is measured again only when the keyframe changes, so repeated calls within one
        // keyframe reuse the measurement.
        if (lastPath != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastPath = pathKeyframe;
        }
        float pathLength = pathMeasure.getLength();
        // For example, on a path 200 long, progress 0.25 gives distance 50.
        float distance = progress * pathLength;

        pathMeasure.getPosTan(distance, position, tangent);
        point.set(position[0], position[1]);
        // Extrapolate along the tangent when the distance lies outside the path
        if (distance < 0) {
            // Example: progress 1.1 on a path 200 long gives distance 220. PathMeasure clamps the
            // point to the end, and this step moves it 20 further along the end tangent.
            point.offset(tangent[0] * distance, tangent[1] * distance);
        } else if (distance > pathLength) {
            point.offset(tangent[0] * (distance - pathLength), tangent[1] * (distance - pathLength));
        }
        return point;
    }
}
