/*
 * Sums samples of up to three float components and two int components for a SampleKind owner,
 * counting how many samples were added. The constructors fix a mode: 0 when empty, 1 for a single
 * value in z, 3 for three floats, and 4 for two floats and two ints. Copies and resets keep that
 * mode. The public methods each pass a fixed code to perform, whose cases add samples, read single
 * fields, average or scale into new instances, or zero the sums. Averaging divides each float sum
 * by the count.
 */
package app.ui;

public class Vector3Accumulator {
    public float x;
    public float y;
    public float z;
    /**
     * Integer sums, changed only by the four-value add case. The averaging case does not carry
     * them over.
     */
    public int i;
    public int j;
    /**
     * Number of samples added. Every add case increments it by one, whichever components that
     * sample touched.
     */
    public long count;
    public final SampleKind owner;
    public int mode;

    public Vector3Accumulator(SampleKind owner) {
        this.owner = owner;
        count=0L;
        mode=0;
    }

    public Vector3Accumulator(SampleKind owner, float x) {
        this(owner);
        // A single value is stored in z, not x, matching the add case that accumulates only z.
        this.z = x;
        mode=1;
    }

    public Vector3Accumulator(SampleKind owner, float x, float y, float z) {
        this(owner);
        this.x = x;
        this.y = y;
        this.z = z;
        mode=3;
    }

    public Vector3Accumulator(SampleKind owner, float x, float y, int i, int j) {
        this(owner);
        this.x = x;
        this.y = y;
        this.i = i;
        this.j = j;
        mode=4;
    }

    /**
     * Copies every field, including count and mode, so the copy can keep accumulating from where
     * this one stands.
     */
    public Vector3Accumulator(Vector3Accumulator other) {
        this.owner = other.owner;
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
        this.i = other.i;
        this.j = other.j;
        this.count = other.count;
        this.mode = other.mode;
    }
    private Object perform(int op, Object... args) {
        Object result = null;
        switch (op % (0x866613CD ^ Constants.seed())) {
            case 1:
                float comp = (float) args[0];
                this.z+=comp;
                this.count++;
                break;
            case 2:
                float compX = (float) args[0];
                float compY = (float) args[1];
                float compZ = (float) args[2];
                this.x+=compX;
                this.y+=compY;
                this.z+=compZ;
                this.count++;
                break;
            case 3:
                float fX = (float) args[0];
                float fY = (float) args[1];
                int fI = (int) args[2];
                int fJ = (int) args[3];
                this.x+=fX;
                this.y+=fY;
                this.i+=fI;
                this.j+=fJ;
                this.count++;
                break;
            case 4:
                float[] element = (float[]) args[0];
                // Magnitudes are summed, so readings of 2 and -2 add 4 rather than cancelling. The
                // array needs at least three entries or ArrayIndexOutOfBoundsException is thrown,
                // and any extra entries are ignored.
                this.x+=Math.abs(element[0]);
                this.y+=Math.abs(element[1]);
                this.z+=Math.abs(element[2]);
                this.count++;
                break;
            case 5:
                // Each float sum is divided by the sample count: an x sum of 6 over a count of 3
                // gives 2. The result is a new instance in mode 3 with count 0 and int sums 0. An
                // empty accumulator yields zeros instead of dividing by zero.
                if(this.count>0) {
                    result = new Vector3Accumulator(this.owner,
                            this.x / this.count,
                            this.y / this.count,
                            this.z / this.count);
                } else {
                    result = new Vector3Accumulator(this.owner,0,0,0);
                }

                break;
            case 6:
                result = this.j;
                break;
            case 7:
                result = this.count;
                break;
            case 8:
                result = this.mode;
                break;
            case 9:
                result = this.owner;
                break;
            case 10:
                result = Float.valueOf(norm());
                break;
            case 11:
                result = this.i;
                break;
            case 12:
                result = this.x;
                break;
            case 13:
                result = this.y;
                break;
            case 14:
                result = this.z;
                break;
            case 15:
                // Clears the sums and the count but keeps owner and mode, so the instance can be
                // refilled with the same kind of sample.
                this.x = 0;
                this.y = 0;
                this.i = 0;
                this.j = 0;
                this.z = 0;
                this.count = 0;
                break;
            case 16:
                float norm = (float) args[0];
                // Scaling works on a copy and leaves this instance unchanged. Count, i and j are
                // copied unscaled, so an x of 4 scaled by 0.5 becomes 2 while count stays the
                // same.
                Vector3Accumulator copy = new Vector3Accumulator(this);
                copy.x *= norm;
                copy.y *= norm;
                copy.z *= norm;
                result = copy;
                break;
        }
        return result;
    }

    public Object dispatch(int inst, Object... args) {
        return this.perform(inst, args);
    }

    public float norm() {
        return (float) perform(93016);
    }

    public float getZ() {
        return (float) perform(425165);
    }

    public long getCount() {
        return (long) perform(471660);
    }

    public float getX() {
        return (float) perform(106298);
    }


    public SampleKind getOwner() {
        return (SampleKind) perform(232514);
    }

    public float getY() {
        return (float) perform(305590);
    }

    public int getMode() {
        return (int) perform(518160);
    }

    public void addZ(float norm) {
        perform(651015, norm);
    }

    public Vector3Accumulator getAverage(float norm) {
        return (Vector3Accumulator) perform(445097, norm);
    }


    /**
     * Adds the given components and counts one more sample.
     *
     * @param dx the value added to x
     * @param dy the value added to y
     * @param dz the value added to z
     */
    public void add(float dx, float dy, float dz) {
        perform(86361, dx, dy, dz);

    }

    public void addAbs(float[] values) {
        perform(385298, values);

    }

    public void reset() {
        perform(245806);
    }

    public int getIntSum() {
        return (int) perform(192658);
    }

    public int getIntTotal() {
        return (int) perform(611164);
    }

    public Vector3Accumulator copy() {
        return (Vector3Accumulator) perform(458372);
    }

    public void addSample(float xVal, float yVal, int counter, int time) {
            perform(571301,xVal,yVal,counter,time);
    }

}
