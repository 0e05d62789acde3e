/*
 * Seven integer identifiers kept in non-final static fields, so any code can reassign them and
 * every reader sees the current value.
 */
package app.ui;

public final class StringIds {
    public static  int stringId01 = 0x7f1401ec;
    public static  int stringId02 = 0x7f1401eb;
    public static  int stringId03 = 0x7f1401e9;
    public static  int stringId04 = 0x7f1401ea;
    public static  int stringId05 = 0x7f1401ed;
    public static  int stringId06 = 0x7f14037e;
    public static  int stringId07 = 0x7f14037f;
}
