/*
 * Maps an int index to a label: indices 0 and 1 give strings produced by two decoding helpers, and
 * any other index gives its decimal text.
 */
package app.ui;

import java.util.function.IntFunction;

public class IndexToStringMapper implements IntFunction<String> {

    public final ValueHolder valueHolder;

    public IndexToStringMapper(ValueHolder valueHolder) {

        this.valueHolder = valueHolder;
    }

    @Override
    public String apply(int value) {

        // Cases 0 and 1 use different decoders, each seeded from its own generator; for example,
        // index 7 returns "7".
        switch (value) {
            case 0:
                return StringCrypt.decodeLegacy("", (short) (SeedGenerator.value() ^ 0xFFFFA18F));
            case 1:
                return ZipEntryVerifier.decryptString("", (short) (SeedGenerator2.value() ^ 0x4EE1));
            default:
                return String.valueOf(value);
        }
    }

}
