/*
 * Holds six button view ids read from R.id when the class is initialized; the fields are not
 * final, so any caller can reassign them.
 */
package app.ui;

public final class ResourceIds15 {
    public static int prevButtonId = R.id.bt_prev;
    public static int nullButtonId = R.id.bt_null;
    public static int nextButtonId = R.id.bt_next;
    public static int prev2ButtonId = R.id.bt_prev2;
    public static int unknownButtonId = R.id.bt_unknown;
    public static int next2ButtonId = R.id.bt_next2;
}
