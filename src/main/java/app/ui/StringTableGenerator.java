/*
 * Maps an int to a string. 0 and 1 each return a fixed decoded text, and every other value returns
 * its decimal form, so 7 gives "7" and -1 gives "-1".
 */
package app.ui;

import java.util.function.IntFunction;

/**
 * Function producing strings.
 * <p>0 and 1 map to fixed labels; any other int is stringified.
 */
public class StringTableGenerator implements IntFunction<String> {

    public final PropertyCompanion companion;

    public StringTableGenerator(PropertyCompanion companion1) {
        this.companion = companion1;
    }

    @Override
    public String apply(int value) {
        switch (value) {
            case 0:
                // Both fixed texts are recomputed on every call rather than cached.
                return TableDecoder.decode("", (short) (ClassSeed.value() ^ 0xffff84d4));
            case 1:
                return PairKeyDecoder.decode("", (short) (LayoutSeed.value() ^ 0xffff8251),
                        (short) (LayoutSeed.value() ^ 0xffffccc0));
            default:
                return String.valueOf(value);
        }
    }
}
