/*
 * Builds and holds one shared CacheStore of the providers chosen by a FormatFilter, and logs a
 * warning with the cache's value each time it is rebuilt. The static initializer sets TAG and
 * registers a ConfigObserver with Configs when the class loads. load replaces the cache, and
 * getCache and get read whatever load last stored, so a load call must come before them.
 */
package app.ui;

import java.util.List;

public class ConfigLoader2 {
    /**
     * Volatile, so a store set by load on one thread is seen by readers on other threads; it stays
     * null until load first runs.
     */
    public static volatile CacheStore cache;
    public static final String TAG;
    
    static {
        TAG = StringCrypt.decodeLegacy("", (short) (OffsetSeed.next() ^ 0xffff9758));
        Configs.get().register(ExecutorKeys.get(), new ConfigObserver(1));
    }
    
    /**
     * Loads the configs for the specified filter.
     */
    public static void loadDefault(final FormatFilter filter) {
        load(filter);
    }
    
    /**
     * Rebuilds the configuration cache from the providers for the filter and logs it.
     * 
     * @param filter filter criteria
     */
    public static void load(final FormatFilter filter) {
        List<Marker20> providers = ProviderRegistry.providers(filter);
        // Each call swaps in a whole new store built from the current providers rather than
        // updating the old one.
        cache = new CacheStore(providers);
        short prefixKey = (short) (SeedGenerator2.next() ^ 0x5061);
        int[] prefixChars = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int codePoint = prefixCursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The glyph index of each code point is shifted by the key XORed with its position,
            // then mapped back to a code point.
            prefixChars[prefixLength] = mapper.fromIndex((prefixKey ^ prefixLength) + mapper.toIndex(codePoint));
            prefixLength++;
        }
        String prefix = new String(prefixChars, 0, prefixLength);
        String msg = new StringBuilder(prefix).append(CacheStore.value(cache)).toString();
        TaggedLogger.warn(CryptoUtils.decode("", (short) (SlotStore2.next() ^ 0x42ff)), msg);
    }
    
    public static CacheStore getCache() {
        return cache;
    }

    public static <T extends Marker20> T get(final Class<T> type) {
        // Throws NullPointerException if load has not yet set the cache.
        return cache.find(type);
    }
}
