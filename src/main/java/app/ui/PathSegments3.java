/*
 * Converts an Android Path into Bezier segments by sampling it with PathApproximator, which yields
 * a flat float array read here as consecutive triples. Each neighbouring pair of triples becomes
 * one segment, running from the earlier point to the later one.
 */
package app.ui;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collection;

public final class PathSegments3 {

  /** Approximates the path as segments using the default error of 0.5 */
  public static Collection<BezierSegment> segmentsOf(Path path) {
    return segmentsOf(path, 0.5f);
  }

  /** Approximates the path as segments using the given error */
  public static Collection<BezierSegment> segmentsOf(Path path, float error) {
    float[] approx = PathApproximator.approximate(path, error);
    // The capacity is an upper bound: n triples give at most n - 1 segments, and a trailing
    // partial triple is ignored.
    ArrayList<BezierSegment> segments = new ArrayList<>(approx.length / 3);
    for (int i = 1, len = approx.length / 3; i < len; i++) {
      int ii = i * 3;
      int pi = (i - 1) * 3;
      float cx = approx[ii];
      float cy = approx[ii + 1];
      float cz = approx[ii + 2];
      float px = approx[pi];
      float py = approx[pi + 1];
      float pz = approx[pi + 2];
      // A pair is skipped when the leading values match or the two points coincide. For example,
      // triples (0, 0, 0) and (0.1, 5, 5) give a segment from (0, 0) to (5, 5) carrying 0 and 0.1.
      if (cx != px && (cy != py || cz != pz)) {
        BezierSegment segment = new BezierSegment(new PointF(py, pz), px, new PointF(cy, cz), cx);
        segments.add(segment);
      }
    }
    return segments;
  }
}
