/*
 * Short code constants and a membership test for the accepted codes.
 */
package app.ui;

public final class ShortCodes {
    public static final short CODE_A = -52;
    public static final short CODE_B = -31;
    public static final short CODE_C = -56;
    public static final short CODE_D = -39;
    public static final short CODE_E = -40;
    public static final short CODE_END = -49;
    public static final short CODE_F = -60;
    public static final short CODE_START = -64;

    // In the range CODE_START..CODE_END, except CODE_F, CODE_C and CODE_A.
    public static final boolean isShortCode(short s) {
        // For example -64 and -49 pass, -60 fails as CODE_F, and CODE_B, CODE_D and CODE_E lie
        // above -49 so they fail.
        return s >= CODE_START && s <= CODE_END && s != CODE_F && s != CODE_C && s != CODE_A;
    }
}
