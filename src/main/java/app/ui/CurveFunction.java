/*
 * Turns a list of numbers into a WaveSpline spread evenly over 0 to 1. The constructor reads a
 * parenthesized, comma-separated list and parse reads a delimited list, and both then call build.
 * build adds shifted copies of the points one unit to the left and right so the spline runs past
 * both ends, then prints its slope at 0 and 1 to standard output. value and derivative read the
 * first component of the stored spline.
 */
package app.ui;

import java.util.Arrays;

/**
 * Curve built from evenly spaced values parsed from a string.
 */
public class CurveFunction extends UriParser {
    public static final boolean DEBUG = false;

    /**
     * Set by the constructor; value and derivative read it.
     */
    public WaveSpline spline;

    @Override
    public double value(double v) {
        return spline.value(v, 0);
    }
    @Override
    public double derivative(double x) {
        return spline.derivative(x, 0);
    }

    public CurveFunction(String string) {
        source = string;

        // Upper bound on the number of values, since each value needs at least one character plus
        // a separator; the array is trimmed once parsing ends.
        double[] curveValues = new double[string.length() / 2];
        // If there is no '(' then indexOf gives -1, so parsing starts at position 0.
        int start = string.indexOf('(') + 1;
        int end = string.indexOf(',', start);
        int length = 0;
        while (end != -1) {
            curveValues[length++] = Double.parseDouble((string.substring(start, end)).trim());
            start = end + 1;
            end = string.indexOf(',', start);
        }
        // The last value has no trailing comma and ends at ')'; if there is no ')' then substring
        // throws.
        end = string.indexOf(')', start);
        curveValues[length++] = Double.parseDouble((string.substring(start, end)).trim());
        curveValues = Arrays.copyOf(curveValues, length);
        spline = build(curveValues);
    }

    /**
     * Splits on the delimiter returned by DualKeyDecoder and parses each piece as a double; any
     * piece that is not a number throws NumberFormatException.
     */
    public static WaveSpline parse(String string) {
        String[] params = string.split(DualKeyDecoder.decode("", (short) (SplitKey.get() ^ 0xfffff958),
                (short) (SplitKey.get() ^ 0xffffcd3d)));
        int length = params.length;
        double[] curveValues = new double[length];
        for (int i = 0; i < length; i++) {
            curveValues[i] = Double.parseDouble(params[i]);
        }
        return build(curveValues);
    }

    public static WaveSpline build(double[] curveValues) {
        // For n values there are n-1 left copies, n centre points and n-1 right copies; for n = 3
        // that gives count 7, offset2 2 and irc 0.5, with positions -1, -0.5, 0, 0.5, 1, 1.5 and 2
        // in index order.
        int count = (curveValues.length - 1) * 3 + 1;
        int offset2 = curveValues.length - 1;
        double irc = 1.0 / (curveValues.length - 1);

        double[][] splineValues = new double[count][1];
        double[] splinePos = new double[count];

        for (int i = 0; i < curveValues.length; i++) {
            double d = curveValues[i];
            // Centre points fill indices offset2 to 2*offset2 at positions i*irc.
            splineValues[i + offset2][0] = d;
            splinePos[i + offset2] = i * irc;
            if (i > 0) {
                splineValues[i + offset2 * 2][0] = d + 1;
                splinePos[i + offset2 * 2] = i * irc + 1;

                // Left copy of point i sits at index i-1 and position (i-1)*irc - 1, so the
                // positions stay in increasing order before the centre block.
                splineValues[i - 1][0] = d - 1 - irc;
                splinePos[i - 1] = i * irc + -1 - irc;

            }
        }

        WaveSpline spline = new WaveSpline(splinePos, splineValues);
        // Decode the first log prefix
        short key = (short) (StartLogKey.get() ^ 0xffffdb27);
        short offset = (short) (StartLogKey.get() ^ 0xffffbf78);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            codePoints[index] = shifter.fromValue(shifter.toValue(codePoint) - (key + index) + offset);
            index++;
        }
        // Prints a prefix built from StartLogKey followed by the spline's slope at 0, then a
        // prefix from EndLogKey followed by the slope at 1.
        System.out.println(new String(codePoints, 0, index) + spline.derivative(0, 0));
        System.out.println(SingleKeyDecoder.decode("", (short) (EndLogKey.get() ^ 0xffffbacc))
                + spline.derivative(1, 0));
        return spline;
    }
}
