/*
 * Holds one static, mutable double shared process-wide, starting at 0.0.
 */
package app.ui;

public class DoubleHolder {

    public static double value = 0.0D;
}
