/*
 * Builds a cubic Hermite spline over one or more value components, with tangents limited to keep
 * segments monotone, and evaluates the curve and its slope at any parameter. The constructor
 * derives per-knot tangents from secant slopes and then rescales them per segment. interpolate,
 * valueAt, derivative and derivativeAt find the segment that holds the parameter and evaluate it
 * through cubicHermite or cubicHermiteDerivative. fromPoints and parse build a one-component
 * spline from evenly spaced samples padded with shifted copies on each side. With clamped set,
 * out-of-range queries extend linearly along the end tangent; otherwise they hold the end value.
 */
package app.ui;

import java.util.Arrays;

public class WaveSpline extends Interpolator2 {
   // Decodes the label when the class is loaded.
   static {
      int key = KeyProvider3.key() ^ (0x4d36334a ^ 0x54ed033);
      short shift = (short)(KeyProvider2.key() ^ key);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
         int codePoint = reader.next();
         CharCodec codec = CharCodec.of(codePoint);
         // Each code point is shifted down by the key-derived shift plus its index.
         chars[count] = codec.encode(codec.decode(codePoint) - (shift + count));
         ++count;
      }
      LABEL = new String(chars, 0, count);
   }

   /**
    * knots must strictly increase and have at least two entries, and values needs one row per
    * knot, all of equal width. Equal neighbouring knots divide by zero. The arrays are stored as
    * given.
    */
   public WaveSpline(double[] knots, double[][] values) {
      int n = knots.length;
      int M = values[0].length;
      this.tangents = new double[M];
      double[][] deltas = new double[n - 1][M];
      double[][] slopes = new double[n][M];

      for(int j = 0; j < M; ++j) {
         for(int k = 0; k < n - 1; ++k) {
            double delta = knots[k + 1] - knots[k];
            // deltas[k][j] is the secant slope of segment k. Each interior knot starts with the
            // mean of the secants on either side, and each end knot with its one adjacent secant.
            // For knots 0,1,2 with values 0,1,3 the secants are 1 and 2, giving slopes 1, 1.5, 2.
            deltas[k][j] = (values[k + 1][j] - values[k][j]) / delta;
            if (k == 0) {
               slopes[k][j] = deltas[k][j];
            } else {
               slopes[k][j] = 0.5 * (deltas[k - 1][j] + deltas[k][j]);
            }
         }

         slopes[n - 1][j] = deltas[n - 2][j];
      }

      for(int ik = 0; ik < n - 1; ++ik) {
         for(int k = 0; k < M; ++k) {
            // A flat segment sets both its end tangents to zero so the curve stays level between
            // equal values; this can also zero a tangent already set by the previous segment.
            if (deltas[ik][k] == 0.0) {
               slopes[ik][k] = 0.0;
               slopes[ik + 1][k] = 0.0;
            } else {
               // alpha and beta express the end tangents as multiples of the secant. When their
               // Euclidean length exceeds 9, both are scaled by 3/length, which leaves the pair at
               // length 3 with its direction unchanged. In the example above, segment 0 has alpha
               // 1 and beta 1.5, length about 1.8, so nothing changes.
               double alpha = slopes[ik][k] / deltas[ik][k];
               double beta = slopes[ik + 1][k] / deltas[ik][k];
               double length = Math.hypot(alpha, beta);
               if (length > 9.0) {
                  double corr = 3.0 / length;
                  slopes[ik][k] = alpha * corr * deltas[ik][k];
                  slopes[ik + 1][k] = corr * beta * deltas[ik][k];
               }
            }
         }
      }

      this.knots = knots;
      this.values = values;
      this.slopes = slopes;
   }

   /**
    * Weights p0, segLen*m0, p1 and segLen*m1 by the Hermite basis 2t³−3t²+1, t³−2t²+t, −2t³+3t²
    * and t³−t², for t from 0 to 1 across a segment. The tangents are scaled by segLen because they
    * are per unit of the parameter. Returns p0 at t = 0 and p1 at t = 1.
    */
   public static double cubicHermite(double segLen, double t, double p0, double p1, double m0, double m1) {
      double tt = t * t;
      double ttt = tt * t;
      double tt3 = 3.0 * tt;
      double lenM1 = segLen * m1;
      double lenM0 = segLen * m0;
      return lenM0 * t + (ttt * lenM0 + (lenM1 * ttt + (ttt * 2.0 * p0 + (tt3 * p1 + -2.0 * ttt * p1) - tt3 * p0 + p0)) - lenM1 * tt
            - segLen * 2.0 * m0 * tt);
   }

   /**
    * For P points this lays out 3P−2 knots. The points sit in the middle at knots 0..1 spaced
    * 1/(P−1). Points 1..P−1 raised by 1 follow at knots shifted by +1, and the same points lowered
    * by 1+delta come first at knots shifted by −1−delta. With P = 3 (delta 0.5) the knots are −1,
    * −0.5, 0, 0.5, 1, 1.5, 2. A single point makes delta divide by zero.
    */
   public static WaveSpline fromPoints(double[] points) {
      double[] knots3 = new double[points.length * 3 - 2];
      int middleStart = points.length - 1;
      double delta = 1.0 / (double)middleStart;
      double[][] values = new double[knots3.length][1];

      for(int i = 0; i < points.length; ++i) {
         values[i + middleStart][0] = points[i];
         // The middle knot is written before the branch below because both shifted knots are
         // derived from it.
         knots3[i + middleStart] = (double)i * delta;
         if (i > 0) {
            values[middleStart + middleStart + i][0] = points[i] + 1.0;
            knots3[middleStart + middleStart + i] = knots3[i + middleStart] + 1.0;
            values[i - 1][0] = points[i] - 1.0 - delta;
            knots3[i - 1] = knots3[i + middleStart] - 1.0 - delta;
         }
      }

      return new WaveSpline(knots3, values);
   }

   /**
    * Derivative of cubicHermite with respect to t, taking the same arguments; callers divide by
    * segLen to get the slope per unit of the spline parameter.
    */
   public static double cubicHermiteDerivative(double segLen, double t, double p0, double p1, double m0, double m1) {
      double tt = t * t;
      double t6 = t * 6.0;
      double len3 = 3.0 * segLen;
      return segLen * m0 + (len3 * m0 * tt + (len3 * m1 * tt + (6.0 * tt * p0 + (t6 * p1 + -6.0 * tt * p1) - t6 * p0))
            - 2.0 * segLen * m1 * t - 4.0 * segLen * m0 * t);
   }

   /**
    * Reads comma-separated numbers (',' is 44) between the first '(' (40) and the following ')'
    * (41) and hands them to fromPoints; "(0, 0.5, 1)" gives three points. Without a '(' the scan
    * starts at index 0. tmp has length/2 slots, one per number-and-separator pair.
    */
   public static WaveSpline parse(String formatted) {
      double[] tmp = new double[formatted.length() / 2];
      int paren = formatted.indexOf(40) + 1;
      int comma = formatted.indexOf(44, paren);

      int k;
      for(k = 0; comma != -1; ++k) {
         String part = formatted.substring(paren, comma);
         tmp[k] = Double.parseDouble(part.trim());
         paren = comma + 1;
         comma = formatted.indexOf(44, paren);
      }

      String formatting = formatted.substring(paren, formatted.indexOf(41, paren));
      tmp[k] = Double.parseDouble(formatting.trim());
      return fromPoints(Arrays.copyOf(tmp, k + 1));
   }

   @Override
   public void interpolate(double value, double[] location) {
      double[] knots = this.knots;
      int n = knots.length;
      double[][] values = this.values;
      int dimensions = values[0].length;
      // The clamped branches call derivative to fill the tangents field with the end slope, so
      // that field is overwritten on each out-of-range call.
      if (this.clamped) {
         if (value <= knots[0]) {
            this.derivative(knots[0], this.tangents);

            for(int k = 0; k < dimensions; ++k) {
               location[k] = this.values[0][k] + (value - this.knots[0]) * this.tangents[k];
            }

            return;
         }

         if (value >= knots[n - 1]) {
            this.derivative(knots[n - 1], this.tangents);

            for(int k = 0; k < dimensions; ++k) {
               location[k] = this.values[n - 1][k] + (value - this.knots[n - 1]) * this.tangents[k];
            }

            return;
         }
      } else {
         // Unclamped mode copies the first or last knot's row unchanged.
         if (value <= knots[0]) {
            for(int k = 0; k < dimensions; ++k) {
               location[k] = values[0][k];
            }

            return;
         }

         if (value >= knots[n - 1]) {
            for(int k = 0; k < dimensions; ++k) {
               location[k] = this.values[n - 1][k];
            }

            return;
         }
      }

      for(int k = 0; k < n - 1; ++k) {
         // An exact knot hit copies that knot's row. The test below still evaluates the segment at
         // t = 0, which yields the same values.
         if (value == this.knots[k]) {
            for(int c = 0; c < dimensions; ++c) {
               location[c] = this.values[k][c];
            }
         }

         // Segments are scanned in order, so the first knot above value closes the segment. A NaN
         // value matches no branch and leaves location untouched.
         if (value < this.knots[k + 1]) {
            double segLen = this.knots[k + 1] - this.knots[k];
            double t = (value - this.knots[k]) / segLen;

            for(int c = 0; c < dimensions; ++c) {
               location[c] = cubicHermite(segLen, t, this.values[k][c], this.values[k + 1][c], this.slopes[k][c], this.slopes[k + 1][c]);
            }
            break;
         }
      }

   }

   @Override
   public void derivative(double value, double[] derivative) {
      double[] knots = this.knots;
      int n = knots.length;
      double[][] values = this.values;
      int dimensions = values[0].length;
      // value is clamped into the knot range, so past either end this returns the end slope
      // whatever clamped says. The <= test assigns an interior knot to the segment on its left.
      if (value <= this.knots[0]) {
         value = this.knots[0];
      } else if (value >= this.knots[n - 1]) {
         value = this.knots[n - 1];
      }

      for(int k = 0; k < n - 1; ++k) {
         if (value <= this.knots[k + 1]) {
            double segLen = this.knots[k + 1] - this.knots[k];
            double t = (value - this.knots[k]) / segLen;

            for(int c = 0; c < dimensions; ++c) {
               // Dividing by segLen turns the slope per unit of t into a slope per unit of the
               // parameter.
               derivative[c] = cubicHermiteDerivative(segLen, t, this.values[k][c], this.values[k + 1][c], this.slopes[k][c], this.slopes[k + 1][c]) / segLen;
            }
            break;
         }
      }

   }

   @Override
   public double[] getKnots() {
      return this.knots;
   }

   /**
    * Single-component counterpart of interpolate that takes the out-of-range tangent from
    * derivativeAt instead of the tangents buffer. It reaches the final 0.0 only when no segment
    * matches, as for NaN.
    */
   @Override
   public double valueAt(double at, int component) {
      double[] knots = this.knots;
      int n = knots.length;
      if (this.clamped) {
         if (at <= knots[0]) {
            return this.values[0][component] + (at - this.knots[0]) * this.derivativeAt(this.knots[0], component);
         }

         if (at >= knots[n - 1]) {
            return this.values[n - 1][component] + (at - this.knots[n - 1]) * this.derivativeAt(this.knots[n - 1], component);
         }
      } else {
         if (at <= knots[0]) {
            return this.values[0][component];
         }

         if (at >= knots[n - 1]) {
            return this.values[n - 1][component];
         }
      }

      for(int k = 0; k < n - 1; ++k) {
         if (at == this.knots[k]) {
            return this.values[k][component];
         }

         if (at < this.knots[k + 1]) {
            double segLen = this.knots[k + 1] - this.knots[k];
            double t = (at - this.knots[k]) / segLen;
            return cubicHermite(segLen, t, this.values[k][component], this.values[k + 1][component], this.slopes[k][component], this.slopes[k + 1][component]);
         }
      }

      return 0.0;
   }

   /**
    * Same steps as the double[] overload, narrowing each result to float.
    */
   @Override
   public void interpolate(double value, float[] location) {
      double[] knots = this.knots;
      int n = knots.length;
      double[][] values = this.values;
      int dimensions = values[0].length;
      if (this.clamped) {
         if (value <= knots[0]) {
            this.derivative(knots[0], this.tangents);

            for(int k = 0; k < dimensions; ++k) {
               location[k] = (float)(this.values[0][k] + (value - this.knots[0]) * this.tangents[k]);
            }

            return;
         }

         if (value >= knots[n - 1]) {
            this.derivative(knots[n - 1], this.tangents);

            for(int k = 0; k < dimensions; ++k) {
               location[k] = (float)(this.values[n - 1][k] + (value - this.knots[n - 1]) * this.tangents[k]);
            }

            return;
         }
      } else {
         if (value <= knots[0]) {
            for(int k = 0; k < dimensions; ++k) {
               location[k] = (float)values[0][k];
            }

            return;
         }

         if (value >= knots[n - 1]) {
            for(int k = 0; k < dimensions; ++k) {
               location[k] = (float)this.values[n - 1][k];
            }

            return;
         }
      }

      for(int k = 0; k < n - 1; ++k) {
         if (value == this.knots[k]) {
            for(int c = 0; c < dimensions; ++c) {
               location[c] = (float)this.values[k][c];
            }
         }

         if (value < this.knots[k + 1]) {
            double segLen = this.knots[k + 1] - this.knots[k];
            double t = (value - this.knots[k]) / segLen;

            for(int c = 0; c < dimensions; ++c) {
               location[c] = (float)cubicHermite(segLen, t, this.values[k][c], this.values[k + 1][c], this.slopes[k][c], this.slopes[k + 1][c]);
            }
            break;
         }
      }

   }

   /**
    * Clamps at into the knot range like derivative and returns one component's slope per unit of
    * the parameter. 0.0 is returned only when no segment matches, as for NaN.
    */
   @Override
   public double derivativeAt(double at, int component) {
      double[] knots = this.knots;
      int n = knots.length;
      if (at < knots[0]) {
         at = knots[0];
      } else if (at >= knots[n - 1]) {
         at = knots[n - 1];
      }

      for(int k = 0; k < n - 1; ++k) {
         if (at <= this.knots[k + 1]) {
            double segLen = this.knots[k + 1] - this.knots[k];
            double t = (at - this.knots[k]) / segLen;
            return cubicHermiteDerivative(segLen, t, this.values[k][component], this.values[k + 1][component], this.slopes[k][component], this.slopes[k + 1][component]) / segLen;
         }
      }

      return 0.0;
   }

   public static final String LABEL;
   /**
    * Defaults to true, which selects linear extrapolation past the first and last knots.
    */
   public boolean clamped = true;
   /**
    * One slot per component, used as scratch by the clamped branches of both interpolate
    * overloads.
    */
   public double[] tangents;
   public double[] knots;
   public double[][] values;
   public double[][] slopes;
}
