/*
 * Evaluates a keyframed motion value as p0 + wave(position, p1) * p2. The three per-key parameters
 * p0, p1 and p2 are interpolated across key positions by Interpolator2, and the wave comes from a
 * WaveCurve built from the key weights. Callers fill keys with setKeyFrame, then call setup once
 * before getPosition, getVelocity or getSlope, because setup allocates the output buffers and
 * builds both curves.
 */
package app.ui;

public class MotionSpline {
    public Interpolator2 curveFit;
    public static final String TAG;
    public int type;
    public final int variant;
    public WaveCurve splineCurve = new WaveCurve();
    public float totalTime = 0;
    public float[] keyValues;
    public double[] keyPositions;
    public float[] keyWeights;
    public double[] splineOut;
    public double[] derivOut;
    public final int DIM_0 = 0;
    public final int DIM_1 = 1;
    public float[] xValues;
    public float[] yValues;
    public float[] tangentValues;
    public final int DIM_2 = 2;
    public static final int UNSET = -1;

    static {
        int baseMask = (0x485977c1 | 0x58c0fe5b) & (~1213822913 | ~1489043035);
        int firstMask = (baseMask | 0xef6650c4) & (~baseMask | ~-278507324);
        int secondMask = 0x62e35d3b ^ 0x5f366091 ^ 0xc22af166;
        int firstSalt = KeySalt.key();
        int secondSalt = KeySalt.key();
        TAG = TextDecoder.decode("", (short) ((firstSalt | firstMask) & (~firstSalt | ~firstMask)),
                (short) ((secondSalt | secondMask) & (~secondSalt | ~secondMask)));
    }

    /**
     * Each per-key array has numKeys slots, indexed by the index later passed to setKeyFrame.
     */
    public MotionSpline(int type, String pathString, int variant, int numKeys) {
        this.type = type;
        this.variant = variant;
        splineCurve.setType(type, pathString);
        keyValues = new float[numKeys];
        keyPositions = new double[numKeys];
        keyWeights = new float[numKeys];
        xValues = new float[numKeys];
        yValues = new float[numKeys];
        tangentValues = new float[numKeys];
    }

    public double getPosition(float position) {
        if (curveFit != null) {
            curveFit.getPos(position, splineOut);
        } else {
            splineOut[0] = xValues[0];
            splineOut[1] = yValues[0];
            splineOut[2] = keyValues[0];
        }
        double value = splineCurve.getValue(position, splineOut[1]);
        // splineOut[1] feeds the wave as its second argument, and the wave value scales
        // splineOut[2].
        return splineOut[0] + value * splineOut[2];
    }

    public double getSlope() {
        return splineOut[1];
    }

    public void setKeyFrame(int index, int position, float value, float x, float y, float tangent) {
        // The position is a percentage mapped into 0..1, so 25 becomes 0.25; value goes to
        // keyWeights and tangent to keyValues.
        keyPositions[index] = position / 100.0;
        keyWeights[index] = value;
        xValues[index] = x;
        yValues[index] = y;
        keyValues[index] = tangent;
    }

    public double getVelocity(float position) {
        double slopeX;
        if (curveFit != null) {
            curveFit.getVelocity(position, derivOut);
            curveFit.getPos(position, splineOut);
        } else {
            // Without a fit the parameters are constant, so their derivatives are zero; splineOut
            // is not refreshed here and keeps its last contents.
            derivOut[0] = 0;
            derivOut[1] = 0;
            derivOut[2] = 0;
        }
        double curveValue = splineCurve.getValue(position, splineOut[1]);
        slopeX = splineCurve.getDerivative(position, splineOut[1], derivOut[1]);

        // Product rule on p0 + wave * p2: the derivative of p0, plus the wave times the derivative
        // of p2, plus the wave's derivative times p2.
        return derivOut[0] + curveValue * derivOut[2]
                + slopeX * splineOut[2];
    }

    public void setup(float focus) {
        totalTime = focus;
        double[][] points = new double[keyPositions.length][3];
        splineOut = new double[keyValues.length + 2];
        derivOut = new double[keyValues.length + 2];
        // When the keys do not reach the ends, the wave is pinned at 0 and 1 with the first and
        // last weights so that it covers the whole 0..1 range; reading keyPositions[0] requires at
        // least one key.
        if (keyPositions[0] > 0) {
            splineCurve.addPoint(0, keyWeights[0]);
        }
        if (keyPositions[keyPositions.length - 1] < 1) {
            splineCurve.addPoint(1, keyWeights[keyWeights.length - 1]);
        }
        for (int i = 0; i < points.length; i++) {
            points[i][0] = xValues[i];
            points[i][1] = yValues[i];
            points[i][2] = keyValues[i];
            splineCurve.addPoint(keyPositions[i], keyWeights[i]);
        }
        splineCurve.build();
        // A fit is built only from two or more keys; with one key, getPosition and getVelocity
        // fall back to constants.
        if (keyPositions.length > 1) {
            curveFit = Interpolator2.create(0, keyPositions, points);
        } else {
            curveFit = null;
        }
    }
}
