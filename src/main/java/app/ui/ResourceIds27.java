/*
 * Exposes three static, non-final integer identifiers; their names do not follow numeric order.
 */
package app.ui;

public final class ResourceIds27 {

    public static int idThird = 2131755009;
    public static int idFirst = 2131755010;
    public static int idSecond = 2131755008;
}
