/*
 * Holds Android attribute resource ids as static int fields, each named after its own value. The
 * fields are not final, so other code can reassign them at runtime.
 */
package app.ui;

// Attribute resource ids.
public final class AttrIds10 {
    public static int attr7f04021d = 0x7f04021d;
    public static int attr7f040225 = 0x7f040225;
    public static int attr7f040222 = 0x7f040222;
    public static int attr7f04021c = 0x7f04021c;
    public static int attr7f040534 = 0x7f040534;
    public static int attr7f040224 = 0x7f040224;
    public static int attr7f040221 = 0x7f040221;
    public static int attr7f040035 = 0x7f040035;
    public static int attr7f04021f = 0x7f04021f;
    public static int attr7f040226 = 0x7f040226;
    public static int attr7f040220 = 0x7f040220;
    public static int attr7f04021a = 0x7f04021a;
}
