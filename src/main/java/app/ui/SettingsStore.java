/*
 * Typed option holder over a CaptureDefaults object, with three option keys whose names are
 * decoded once in the static initializer. The constructor requires the defaults to support the
 * root key. The getters then fetch values by key, throwing NullPointerException when a required
 * option is absent.
 */
package app.ui;

import java.util.Objects;

public final class SettingsStore<T extends ItemType>
        implements Option<ActionTarget<T>>, Identifiable, ExecutorProvider {
    public final CaptureDefaults defaults;


    public static final NamedValue<ItemType> ROOT_KEY;
    public static final NamedValue<ContextFactory<VideoFormatSpec, AttrValue>> LIST_KEY;

    public static final NamedValue<Boolean> FLAG_KEY;

    // Option names are decoded when the class is loaded.
    static {
        short seed = (short) (SeedGenerator2.generate() ^ 0x3FEC);
        short stride = (short) (SeedGenerator2.generate() ^ 0x1E67);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int value = mapper.toCode(codePoint);
            // Each character code is shifted by a key table entry combined with the seed, its
            // position and the stride. The table index wraps with the modulus.
            codes[index] = mapper.fromCode((KeyTable.values[index % KeyTable.values.length] ^ seed + seed + index * stride) + value);
            index++;
        }
        ROOT_KEY = NamedValue.of(new String(codes, 0, index), ItemType.class);

        // Each of the other two keys uses its own seed source and its own shift rule.
        short listSeed = (short) (SeedSource.next() ^ 0xFFFFD761);
        int[] listCodes = new int["".length()];
        CodePointReader listReader = new CodePointReader("");
        int listIndex = 0;
        while (listReader.hasNext()) {
            int codePoint = listReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            listCodes[listIndex] = mapper.fromCode(mapper.toCode(codePoint) - (listSeed + listSeed + listIndex));
            listIndex++;
        }
        LIST_KEY = NamedValue.of(new String(listCodes, 0, listIndex), ContextFactory.class);

        short flagSeed = (short) (SeedProvider.get() ^ 0xFFFF8FDA);
        int[] flagCodes = new int["".length()];
        CodePointReader flagReader = new CodePointReader("");
        int flagIndex = 0;
        while (flagReader.hasNext()) {
            int codePoint = flagReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            flagCodes[flagIndex] = mapper.fromCode(mapper.toCode(codePoint) - (flagSeed ^ flagIndex));
            flagIndex++;
        }
        FLAG_KEY = NamedValue.of(new String(flagCodes, 0, flagIndex), Boolean.class);
    }

    public SettingsStore(CaptureDefaults defaults) {
        // Rejects defaults that lack the root option, so getRoot can rely on it being supported.
        Checks2.check(defaults.supports(ROOT_KEY));
        this.defaults = defaults;
    }

    @Override
    public PropertyMerger getCaptureRequest() {
        return defaults;
    }

    public ContextFactory<VideoFormatSpec, AttrValue> getList() {
	return Objects.requireNonNull(get(LIST_KEY));
}

    @Override
    public int getId() {
        // Fixed identifier, the same for every instance.
        return 34;
    }

    public boolean isEnabled(){
	// A missing flag reads as false.
	return Objects.requireNonNull(getOrDefault(FLAG_KEY,false));
}

    public T getRoot() {
        // Unchecked cast to T; a value of another ItemType subtype fails only where the caller
        // uses it as T.
        return (T) Objects.requireNonNull(get(ROOT_KEY));
    }


}
