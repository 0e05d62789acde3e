/*
 * Holds three integer resource identifiers as mutable static fields, read from elsewhere.
 */
package app.ui;

public final class FontStyleIds {
    public static int fontStyleResIdA = 2131951905;
    public static int stringIdA = 2131951646;
    public static int stringIdB = 2131951904;
}
