/*
 * Builds a log line from a tag and a message by joining them with text pieces decoded at run time.
 * Each piece comes from a loop that walks a source string code point by code point, maps each one
 * through CharDecoder, and shifts its key by an amount built from a seed and the position index.
 * Each seed is a short taken from a generator call XORed with a constant, and each decoding scheme
 * uses its own shift formula. The pieces, the message and the tag are then joined through
 * StringHelper and a StringBuilder.
 */
package app.ui;

import java.util.Locale;

public class LogFormatter2 implements ResourceValue {
    public LogFormatter2() {
        super();
    }

    @Override
    public String format(String tag, String msg) {
        Locale locale = Locale.US;
        short seed = (short)(SeedGenerator.value() ^ 0xffffca1d);
        // The buffer is sized by the source's char count, which is never less than its code point
        // count, so index cannot run past the end; index finishes as the number of code points
        // written.
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder entry = CharDecoder.lookup(codePoint);
            // Precedence makes the shift ((seed + index) XOR a table entry), where the entry is
            // picked cyclically as index modulo the table length.
            codePoints[index] = entry.decode(entry.keyOf(codePoint) - (seed + index ^ StringCrypt.table[index % StringCrypt.table.length]));
            ++index;
        }

        String firstPart = new String(codePoints, 0, index);
        short offsetSeed = (short)(SeedGenerator.value() ^ 0xffff9aec);
        short baseSeed = (short)(SeedGenerator.value() ^ 0xffffc1b5);
        int[] secondCodePoints = new int[""
                .length()];
        StringCursor secondCursor = new StringCursor("");
        int secondIndex = 0;
        while(secondCursor.hasNext()) {
            int codePoint = secondCursor.nextCodePoint();
            CharDecoder entry = CharDecoder.lookup(codePoint);
            // Here the key is increased by offsetSeed plus the index and then reduced by baseSeed,
            // instead of being reduced by a combined shift.
            secondCodePoints[secondIndex] = entry.decode(offsetSeed + secondIndex + entry.keyOf(codePoint) - baseSeed);
            ++secondIndex;
        }

        String secondPart = new String(secondCodePoints, 0, secondIndex);
        // The five arguments go to StringHelper, the first of them decoded by ZipEntryVerifier
        // with two generator-derived seeds, and tag is appended once more to the builder it
        // returns.
        StringBuilder builder = StringHelper.concatFiveToBuilder(ZipEntryVerifier.decryptString("",
                (short)(PcgRandom.value() ^ 0xfffffd19), (short)(PcgRandom.value() ^ 0xffffeed8)), msg, firstPart,
                tag, secondPart).append(tag);
        short thirdSeed = (short)(SlotStore.value() ^ 0x1E2C);
        int[] thirdCodePoints = new int["".length()];
        StringCursor thirdCursor = new StringCursor("");
        int thirdIndex = 0;
        while(thirdCursor.hasNext()) {
            int codePoint = thirdCursor.nextCodePoint();
            CharDecoder entry = CharDecoder.lookup(codePoint);
            // The shift is twice thirdSeed plus the index.
            thirdCodePoints[thirdIndex] = entry.decode(entry.keyOf(codePoint) - (thirdSeed + thirdSeed + thirdIndex));
            ++thirdIndex;
        }

        // The message is appended a second time after the third decoded piece.
        StringBuilder withMessage = builder.append(new String(thirdCodePoints, 0, thirdIndex)).append(msg);
        short lastSeed = (short)(RandomSource2.value() ^ 0x4BDC);
        int[] lastCodePoints = new int[""
                .length()];
        StringCursor lastCursor = new StringCursor("");
        int lastIndex = 0;
        while(lastCursor.hasNext()) {
            int codePoint = lastCursor.nextCodePoint();
            CharDecoder entry = CharDecoder.lookup(codePoint);
            // The shift is lastSeed XORed with the index.
            lastCodePoints[lastIndex] = entry.decode(entry.keyOf(codePoint) - (lastSeed ^ lastIndex));
            ++lastIndex;
        }

        return withMessage.append(new String(lastCodePoints, 0, lastIndex)).toString();
    }
}
