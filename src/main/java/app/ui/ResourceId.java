/*
 * Holds one public, non-final integer id that any code may reassign.
 */
package app.ui;

public final class ResourceId {
    public static int value = 2131034114;
}
