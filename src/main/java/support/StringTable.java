package support;

/**
 * Decoder of the hidden strings in CavaLib. The text was taken out of the calls, so it decodes nothing:
 * the text given is handed back as it is.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decodeTwoKey(String text, char keyA, char keyB) {
        return text;
    }

    public static String decodeThreeKey(String text, char keyA, char keyB, char keyC) {
        return text;
    }
}
