/*
 * Keeps one integer resource id in a static, non-final field that any code can reassign.
 */
package app.ui;

public final class buttonId {
    public static int resId = 2131362803;
}
