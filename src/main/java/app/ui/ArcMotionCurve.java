/*
 * Moves a point from (startX, startY) to (endX, endY) as a position runs from fromX to toX. It
 * follows a quarter ellipse at constant speed, or a straight line for mode 3 or when either delta
 * is under EPSILON. The constructor picks the direction, base point and signed deltas, then
 * buildSamples maps arc-length fractions to angle fractions. computeSinCos(position) must run
 * before getX, getY and both derivatives, which read the sinAngle and cosAngle it stores, while
 * linearX and linearY serve the straight case.
 */
package app.ui;

import java.util.Arrays;

public class ArcMotionCurve {

    public static final String label = "";

    /**
     * Cumulative chord lengths at each degree from 0 to 90, shared by all instances and
     * overwritten by each non-linear construction.
     */
    public static double[] arcLengths = new double[90 + 1];

    public static final double EPSILON = 0.001;

    public boolean isLinear = false;
    /**
     * Holds 101 angle fractions for arc-length fractions 0, 0.01 up to 1, and stays null on the
     * straight-line path.
     */
    public double[] samples;
    public double lengthScale;
    public double arcLength;

    public double sinAngle;
    public double cosAngle;

    public double fromX;
    public double toX;
    public double invRange;

    public double signedDx;
    public double signedDy;
    public boolean reversed;

    public double baseX;
    public double baseY;

    public double startX;
    public double startY;
    public double endX;
    public double endY;

    public double getBaseYAt(double x) {
        return baseY;
    }

    public void computeSinCos(double position) {
        // Reversed curves count from toX, so position fromX lands at angle fraction 1, which is
        // the start point on that branch.
        double t = reversed ? (toX - position) : (position - fromX);
        double angle = interpolateSample(t * invRange);

        sinAngle = Math.sin(angle * (Math.PI / 2));
        cosAngle = Math.cos(angle * (Math.PI / 2));
    }

    public double interpolateSample(double t) {
        if (t <= 0) return 0;
        if (t >= 1) return 1;

        // Example: t = 0.255 gives idx 25.5, halfway between samples[25] and samples[26]; the
        // clamps above keep i + 1 in range.
        double idx = t * (samples.length - 1);
        int i = (int) idx;
        double a = samples[i];
        double b = samples[i + 1];
        return a + (idx - i) * (b - a);
    }

    public double getY() {
        return baseY + signedDy * cosAngle;
    }

    /**
     * Takes the ellipse tangent per radian, normalizes it and scales it to lengthScale, the arc
     * length per unit of position; the sign flips when reversed because the angle falls as
     * position rises.
     */
    public double getDerivativeX() {
        double dxdt = signedDx * cosAngle;
        double dydt = -signedDy * sinAngle;
        double scale = lengthScale / Math.hypot(dxdt, dydt);
        return reversed ? -dxdt * scale : dxdt * scale;
    }

    public double getBaseXAt(double x) {
        return baseX;
    }

    public double linearY(double x) {
        double t = (x - fromX) * invRange;
        return startY + t * (endY - startY);
    }

    public double getDerivativeY() {
        double dxdt = signedDx * cosAngle;
        double dydt = -signedDy * sinAngle;
        double scale = lengthScale / Math.hypot(dxdt, dydt);
        return reversed ? -dydt * scale : dydt * scale;
    }

    public double linearX(double x) {

        double t = (x - fromX) * invRange;



        return startX + t * (endX - startX);
    }

    public double getX() {
        return baseX + signedDx * sinAngle;
    }

    private void buildSamples(double startX, double startY, double endX, double endY) {
        double dx = endX - startX;
        double dy = startY - endY;

        double prevSx = 0, prevSy = 0;
        double len = 0;

        for (int i = 0; i < arcLengths.length; i++) {
            double angle = Math.toRadians(90.0 * i / (arcLengths.length - 1));
            double sx = dx * Math.sin(angle);
            double sy = dy * Math.cos(angle);

            if (i > 0) {
                len += Math.hypot(sx - prevSx, sy - prevSy);
                arcLengths[i] = len;
            }
            prevSx = sx;
            prevSy = sy;
        }

        arcLength = len;

        for (int i = 0; i < arcLengths.length; i++) {
            arcLengths[i] /= len;
        }

        for (int i = 0; i < samples.length; i++) {
            double targetLen = (double) i / (samples.length - 1);
            // arcLengths never decreases, so binary search applies, and its last entry is exactly
            // len / len = 1, so target 1 is found rather than inserted past the end. Example:
            // entries 0.48 and 0.52 at 44 and 45 with target 0.5 give (44 + 0.5) / 90, about
            // 0.494.
            int found = Arrays.binarySearch(arcLengths, targetLen);

            if (found >= 0) {
                samples[i] = (double) found / (arcLengths.length - 1);
            } else if (found == -1) {
                samples[i] = 0;
            } else {
                int insertionIdx = -found - 1;
                int lowIdx = insertionIdx - 1;
                double lenLow = arcLengths[lowIdx];
                double lenHigh = arcLengths[insertionIdx];
                double fraction = (targetLen - lenLow) / (lenHigh - lenLow);
                samples[i] = (lowIdx + fraction) / (arcLengths.length - 1);
            }
        }
    }

    public ArcMotionCurve(int arcMode, double fromX, double toX, double startX, double startY,
            double endX, double endY) {
        this.reversed = false;

        double dx = endX - startX;
        double dy = endY - startY;

        switch (arcMode) {
            case 1:
                reversed = true;
                break;
            case 5:
                reversed = dy < 0;
                break;
            case 4:
                reversed = dy > 0;
                break;
        }

        this.fromX = fromX;
        this.toX = toX;
        invRange = 1 / (toX - fromX);

        isLinear = (arcMode == 3);

        // Linear cases
        if (isLinear || Math.abs(dx) < EPSILON || Math.abs(dy) < EPSILON) {
            isLinear = true;
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
            arcLength = Math.hypot(dx, dy);
            lengthScale = arcLength * invRange;

            this.baseX = (dx) / (toX - fromX);
            this.baseY = (dy) / (toX - fromX);
            return;
        }

        samples = new double[101];

        // Forward gives x = startX + dx * sin and y = endY - dy * cos, leaving the start
        // horizontally; reversed gives x = endX - dx * sin and y = startY + dy * cos, leaving it
        // vertically. Both share one speed profile, so one samples table serves both.
        signedDx = dx * (reversed ? -1 : 1);
        signedDy = dy * (reversed ? 1 : -1);

        baseX = reversed ? endX : startX;
        baseY = reversed ? startY : endY;

        // Only buildSamples when arc is not degenerate
        buildSamples(startX, startY, endX, endY);

        lengthScale = arcLength * invRange;
    }
}
