/*
 * Holds a default text and a default number as public, non-final statics, so any code can reassign
 * them for all readers.
 */
package app.ui;

public class DefaultValues {
    public static String defaultText = "";
    public static double defaultNumber = 0.0;
}
