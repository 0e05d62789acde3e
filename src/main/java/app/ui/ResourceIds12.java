/*
 * Three consecutive int ids: base, base plus one, base plus two.
 */
package app.ui;

public final class ResourceIds12 {
    /**
     * Mutable statics that can be reassigned at runtime.
     */
    public static int idBase = 2130903040;
    public static int idBasePlusOne = 2130903041;
    public static int idBasePlusTwo = 2130903042;
}
