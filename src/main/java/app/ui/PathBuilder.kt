/*
 * Records vector path commands as an ordered list of segment objects and computes no geometry
 * itself. Each method appends exactly one segment and returns the same builder, so calls can be
 * chained, and the order of calls becomes the order of segments. Absolute commands store target
 * coordinates, while relative commands store offsets from the current point.
 */
package app.ui

class PathBuilder {
   /**
    * Starts with capacity 32 and grows as needed; because the field is public and mutable, any
    * holder of the builder can change the recorded path.
    */
   @JvmField
   public val segments: ArrayList<BaseAttributes> = ArrayList<BaseAttributes>(32)

   /**
    * Follows the SVG arc form: two radii, an x-axis rotation, two flags that choose among the
    * candidate arcs, and the absolute end point (x, y).
    */
   public fun arcTo(rx: Float, ry: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, x: Float, y: Float): PathBuilder {
      this.segments.add(Overlay(rx, ry, theta, isMoreThanHalf, isPositiveArc, x, y));
      return this;
   }

   /**
    * Appends the shared DefaultScope.DEFAULT instance instead of a new object, so one path may
    * hold that same object several times.
    */
   public fun closePath(): PathBuilder {
      this.segments.add(DefaultScope.DEFAULT);
      return this;
   }

   /**
    * Both control points and the end point are absolute coordinates.
    */
   public fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder {
      this.segments.add(CurveTo(x1, y1, x2, y2, x3, y3));
      return this;
   }

   /**
    * Returns the builder's own list rather than a copy, so segments added after this call also
    * show up in the returned list.
    */
   public fun getPath(): List<BaseAttributes> {
      return this.segments;
   }

   /**
    * Changes only x; y stays where the current point is.
    */
   public fun horizontalLineTo(x: Float): PathBuilder {
      this.segments.add(HorizontalLineTo(x));
      return this;
   }

   public fun lineTo(x: Float, y: Float): PathBuilder {
      this.segments.add(LineTo(x, y));
      return this;
   }

   public fun moveTo(x: Float, y: Float): PathBuilder {
      this.segments.add(MoveTo(x, y));
      return this;
   }

   /**
    * Takes one control point (x1, y1) and the absolute end point (x2, y2).
    */
   public fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder {
      this.segments.add(QuadTo(x1, y1, x2, y2));
      return this;
   }

   /**
    * Works like arcTo, except the end point is the offset (dx, dy) from the current point.
    */
   public fun relativeArcTo(rx: Float, ry: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float): PathBuilder {
      this.segments.add(RelativeArcTo(rx, ry, theta, isMoreThanHalf, isPositiveArc, dx, dy));
      return this;
   }

   /**
    * All three points are offsets from the point where this segment starts, not offsets from each
    * other.
    */
   public fun relativeCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder {
      this.segments.add(RelativeCurveTo(x1, y1, x2, y2, x3, y3));
      return this;
   }

   public fun relativeHorizontalLineTo(x: Float): PathBuilder {
      this.segments.add(RelativeHorizontalLineTo(x));
      return this;
   }

   public fun relativeLineTo(x: Float, y: Float): PathBuilder {
      this.segments.add(RelativeLineTo(x, y));
      return this;
   }

   public fun relativeMoveTo(x: Float, y: Float): PathBuilder {
      this.segments.add(RelativeMoveTo(x, y));
      return this;
   }

   public fun relativeQuadTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder {
      this.segments.add(RelativeQuadraticSegment(x1, y1, x2, y2));
      return this;
   }

   /**
    * The first control point is omitted and, under SVG smooth-curve rules, comes from reflecting
    * the previous curve's second control point.
    */
   public fun relativeSmoothCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder {
      this.segments.add(RelativeSmoothCurveTo(x1, y1, x2, y2));
      return this;
   }

   /**
    * Only the end offset is given; the control point is reflected from the previous quadratic
    * segment.
    */
   public fun relativeSmoothQuadTo(x: Float, y: Float): PathBuilder {
      this.segments.add(RelativeSmoothQuadTo(x, y));
      return this;
   }

   public fun relativeVerticalLineTo(y: Float): PathBuilder {
      this.segments.add(RelativeVerticalLineTo(y));
      return this;
   }

   public fun smoothCurveTo(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder {
      this.segments.add(SmoothCurveTo(x1, y1, x2, y2));
      return this;
   }

   public fun smoothQuadTo(x: Float, y: Float): PathBuilder {
      this.segments.add(SmoothQuadTo(x, y));
      return this;
   }

   public fun verticalLineTo(y: Float): PathBuilder {
      this.segments.add(VerticalLineTo(y));
      return this;
   }
}
