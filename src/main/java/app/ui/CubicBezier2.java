/*
 * Evaluates a cubic polynomial whose coefficients are x1, y1, x2 and y2, ordered from the constant
 * term to the t³ term, along with its derivative.
 */
package app.ui;

public class CubicBezier2 {
    public double x1;
    public double y1;
    public double x2;
    public double y2;

    public CubicBezier2(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Derivative of sampleAt: y1 + 2·x2·t + 3·y2·t².
     */
    public double slopeAt(double t) {
        return ((3.0D * this.y2 * t + 2.0D * this.x2) * t + this.y1);
    }

    public double sampleAt(double t) {
        return (((this.y2 * t + this.x2) * t + this.y1) * t + this.x1);
    }
}
