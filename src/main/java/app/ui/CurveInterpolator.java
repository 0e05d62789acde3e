/*
 * Declares a family of interpolators that evaluate a curve at a position x into value, derivative
 * or float arrays, or one dimension at a time. The static factories pick a concrete subclass from
 * a mode code and the knot count, so callers only hold this base type.
 */
package app.ui;

public abstract class CurveInterpolator {
    public static final int MODE_CUBIC = 0;
    public static final int MODE_FULL = 1;
    public static final int MODE_LINEAR = 2;

    public abstract void evaluate(double x, double[] output);

    public abstract void evaluateDerivative(double x, double[] output);

    public abstract void evaluateFloat(double x, float[] output);

    public abstract double[] getKnots();

    public abstract double getValue(double x, int dim);

    /**
     * A single knot forces mode 2 whatever was passed. Mode 0 gives SplineCurve, mode 2 gives
     * DoubleCurve built from knots[0] and data[0] only, and any other mode, for example 5, gives
     * SplineFull.
     */
    public static CurveInterpolator create(int mode, double[] knots, double[][] data) {
        if (knots.length == 1) {
            mode = 2;
        }
        if (mode == 0) {
            return new SplineCurve(knots, data);
        }
        if (mode != 2) {
            return new SplineFull(knots, data);
        }
        return new DoubleCurve(knots[0], data[0]);
    }

    public abstract double getDerivative(double x, int dim);

    public static CurveInterpolator createMulti(int[] types, double[] knots, double[][] data) {
        return new SplineMulti(types, knots, data);
    }
}
