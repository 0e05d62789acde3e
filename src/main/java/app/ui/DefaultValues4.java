/*
 * Holds one public, mutable static double that starts at zero.
 */
package app.ui;

public class DefaultValues4 {

	public static double value = 0.0;
}
