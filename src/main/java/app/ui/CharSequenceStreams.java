/*
 * Static helpers that return a CharSequence's UTF-16 char values or its Unicode code points as an
 * IntStream.
 */
package app.ui;

import java.util.stream.IntStream;

public class CharSequenceStreams {
    public static IntStream chars(CharSequence chars) {
        return chars.chars();
    }

    public static IntStream codePoints(CharSequence chars) {
        return chars.codePoints();
    }
}
