package app.ui;

public final class Sentinel5 {
    /** The screen text for a decoded key; hidden strings are given back as they come (GUIDE rule 1). */
    public static String decode(String text) {
        return text;
    }
}
