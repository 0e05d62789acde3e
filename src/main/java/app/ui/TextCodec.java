/*
 * Holds a UTF-8 encoder and decoder pair along with static helpers that pass text through. Each
 * static helper returns its first argument when that argument is a String and an empty string
 * otherwise, including when called with no arguments.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public class TextCodec {
    public final CharsetEncoder encoder;
    public final CharsetDecoder decoder;
    /**
     * Both the character source and byte buffer start null and are not set by the constructor.
     */
    public CharSequence chars = null;
    public ByteBuffer buffer = null;

    public TextCodec() {
        Charset cs = StandardCharsets.UTF_8;
        this.encoder = cs.newEncoder();
        this.decoder = cs.newDecoder();
    }

    /**
     * Any further arguments after the first are ignored.
     */
    public static String decode(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

    public static String decodeSingleKey(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

    public static String decodeSingle(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

    public static String initString(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

    public static String decodePair(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

    public static String decodeKeyed(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }
}
