/*
 * Builds an IllegalArgumentException whose message comes from HashUtil.buildMessage, given the
 * caller's code and reason plus two texts that decodeMessage and decodeDetail assemble when the
 * exception is constructed.
 */
package app.ui;

public class ArgumentRangeException extends IllegalArgumentException {

        private static String decodeMessage() {
            // The key XORs a fresh RandomSource2 value with a constant, so each call draws from
            // that source; each code point is then offset by three times the key plus its position
            // before being mapped back.
            short key = (short) (RandomSource2.nextValue() ^ 0x437b);
            int[] rotated = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharEntry entry = CharEntry.select(codePoint);
                rotated[index] = entry.mapToChar(key + key + key + index + entry.rawValue(codePoint));
                index++;
            }
            return new String(rotated, 0, index);
        }

        private static String decodeDetail() {
            // Two RandomSource2 draws are taken in this order; the offset for position i is (i *
            // rotation) XOR keyLength, since multiplication binds tighter than XOR.
            short keyLength = (short) (RandomSource2.nextValue() ^ 0x4580);
            short rotation = (short) (RandomSource2.nextValue() ^ 0x1237);
            int[] rotated = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharEntry entry = CharEntry.select(codePoint);
                rotated[index] = entry.mapToChar((index * rotation ^ keyLength) + entry.rawValue(codePoint));
                index++;
            }
            return new String(rotated, 0, index);
        }

        public ArgumentRangeException(int code, int reason) {
            // Java evaluates arguments left to right, so decodeMessage draws from RandomSource2
            // before decodeDetail does.
            super(HashUtil.buildMessage(code, decodeMessage(), decodeDetail(), reason));
        }
    }
