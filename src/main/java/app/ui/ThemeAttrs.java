package app.ui;

/**
 * Twelve integer identifiers in non-final public static fields; because they are not compile-time
 * constants, Java does not inline them into callers, and an assignment anywhere changes what every
 * reader sees.
 */
public final class ThemeAttrs {
    public static  int attrValue01 = 0x7f04021d;
    public static  int attrValue02 = 0x7f040225;
    public static  int attrValue03 = 0x7f040222;
    public static  int attrValue04 = 0x7f04021c;
    public static  int attrValue05 = 0x7f040534;
    public static  int attrValue06 = 0x7f040224;
    public static  int attrValue07 = 0x7f040221;
    public static  int attrValue08 = 0x7f040035;
    public static  int attrValue09 = 0x7f04021f;
    public static  int attrValue10 = 0x7f040226;
    public static  int attrValue11 = 0x7f040220;
    public static  int attrValue12 = 0x7f04021a;
}
