/*
 * A point with a radius that can test whether a candidate is close enough and merge with it into
 * an averaged region.
 */
package app.ui;

public final class CircleRegion extends PlanePoint {

    public final float radius;

    public CircleRegion(float x, float y, float radius) {
        super(x, y);
        this.radius = radius;
    }

    public boolean matches(float y1, float x1, float y2) {
        // The first argument is both the tolerance for each coordinate and the size compared with
        // radius. For radius 3 at (10,20), matches(3,11,22) gives 1≤3 and 2≤3, then |3-3|=0≤1, so
        // it returns true.
        if (Math.abs(x1 - getX()) <= y1 && Math.abs(y2 - getY()) <= y1) {
            float allowedVariance = Math.abs(y1 - this.radius);
            return allowedVariance <= 1.0f || allowedVariance <= this.radius;
        }
        return false;
    }

    public CircleRegion average(float y10, float y21, float radius1) {
        // The new x is the mean of getY() and the second argument, and the new y is the mean of
        // getX() and the first.
        float x = (getY() + y21) / 2.0f;
        float y = (getX() + y10) / 2.0f;
        float r = (radius + radius1) / 2.0f;
        return new CircleRegion(x, y, r);
    }

}
