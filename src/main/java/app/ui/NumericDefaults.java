/*
 * Holds one mutable static double shared program-wide, starting at 0.0.
 */
package app.ui;

public class NumericDefaults {
	public static double value = 0.0;
}
