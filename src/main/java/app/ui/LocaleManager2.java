/*
 * Manages the app's UI locale: it reads the supported locale names from the Context's resources,
 * picks a locale at startup from a saved choice or the device language, saves changes in a
 * KeyValueStore, and feeds asset streams for the chosen locale into a PropertyLoader. Each public
 * method packs its arguments into an Object array and hands a numeric tag to dispatch or
 * dispatchStatic, which choose a case from the tag's remainder and rethrow failures unchecked
 * through sanitizeThrow. localeNames and _localeMap are static and shared by all instances, and
 * getLocaleNames must fill localeNames before initLocales can build the map that getLocale reads.
 * String constants, storage keys and reflective names are built at run time by code-point loops
 * whose keys come from the random-source classes.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Message;

import com.weltatro.bus.application.BankIDApplication;
import com.weltatro.bus.storage.KeyValueStore;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LocaleManager2 {
    /**
     * Cache of supported locale names, filled once by the getLocaleNames case from a Resources
     * string array; it stays null until a non-null Context has been passed in.
     */
    public static String[] localeNames;
    /**
     * Maps each entry of localeNames to a Locale built from it; it stays null until initLocales
     * runs after localeNames is filled.
     */
    public static HashMap<String, Locale> _localeMap;
    /**
     * Set once in the static initializer from StringDecoder.decode, with two shorts derived from
     * SeededRandom values.
     */
    public static final String placeholderKey;
    /**
     * Set once in the static initializer by the first code-point loop.
     */
    public static final String cipherKey;
    /**
     * Set once in the static initializer by the second code-point loop.
     */
    public static final String unusedKey;
    /**
     * Holds the two prefixes that candidatesFor turns into one asset path each.
     */
    public static final String[] candidatePrefixes;
    /**
     * Held by the getLocale case so that the lazy map setup and the lookup happen as one step per
     * caller.
     */
    public final Object lock = new Object();
    /**
     * Backing storage for the saved locale key, read at startup and written by persistLocale.
     */
    public final KeyValueStore store;

    static {
        // The pattern (seed | C) & (~seed | ~C) used in the shorts here equals seed ^ C, because
        // (a|b)&(~a|~b) keeps exactly the bits where a and b differ.
        int seed = SeededRandom.nextInt();
        int seed1 = SeededRandom.nextInt();
        placeholderKey = StringDecoder.decode("", (short) ((seed | 0xffffdcda) & (~seed | ~-8998)),
                (short) (~-22402 & seed1 | ~seed1 & ~0x5781));
        int seed2 = SeededRandom.nextInt();
        // Like the line above, this computes seed2 XOR the constant, truncated to 16 bits by the
        // short cast.
        short key = (short) ((seed2 | 0xffffac98) & (~seed2 | ~-21352));
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            int value = mapper.toValue(codePoint);
            // Each inner while loop adds two ints without "+": XOR gives the sum without carries
            // and AND shifted left gives the carries, repeated until no carry is left. For 5 + 3:
            // sum 6 carry 2, sum 4 carry 4, sum 0 carry 8, sum 8 carry 0, giving 8.
            int offset = key;
            int carry = key;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // Adds the position to the doubled key, so the offset is 2*key + count. For key 3 at
            // position 1 the offset is 7, and that amount is subtracted from the mapped value.
            int carry1 = count;
            while (carry1 != 0) {
                int sum = offset ^ carry1;
                carry1 = (offset & carry1) << 1;
                offset = sum;
            }
            // CharMapper.forChar picks a mapping per code point, and toValue and fromValue convert
            // to and from the numeric space where the offset is applied.
            codes[count] = mapper.fromValue(value - offset);
            count++;
        }
        cipherKey = new String(codes, 0, count);
        // This loop subtracts key1 ^ position from each mapped value, so with key1 = 6 the shifts
        // at positions 0, 1 and 2 are 6, 7 and 4.
        short key1 = (short) (RandomSource.nextInt() ^ 0x6ca2);
        int[] codes1 = new int["".length()];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            codes1[count1] = mapper.fromValue(mapper.toValue(codePoint) - (key1 ^ count1));
            count1++;
        }
        unusedKey = new String(codes1, 0, count1);
        short key2 = (short) (PcgRandom.nextInt() ^ 0x1bca);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            int value = mapper.toValue(codePoint);
            // (a & a) + (a | a) is a + a, so doubled is 2*key2, and on the next line (x & y) + (x
            // | y) equals x + y, giving an offset of 2*key2 + position.
            int doubled = (key2 & key2) + (key2 | key2);
            int offset = (doubled & count2) + (doubled | count2);
            // Again (offset & value) + (offset | value) is offset + value, so this loop adds its
            // offset where the earlier loops subtract theirs.
            codes2[count2] = mapper.fromValue((offset & value) + (offset | value));
            count2++;
        }
        // Exactly two prefixes are stored, so candidatesFor always returns two paths.
        String[] prefixes = new String[2];
        prefixes[0] = new String(codes2, 0, count2);
        short key3 = (short) (RandomSource.nextInt() ^ 0x4b35);
        int seed3 = RandomSource.nextInt();
        prefixes[1] = TextDecoder.decode("", key3, (short) ((seed3 | 0x2bb3) & (~seed3 | ~11187)));
        candidatePrefixes = prefixes;
    }

    public LocaleManager2(KeyValueStore store) {
        this.store = store;
    }

    /**
     * Startup entry point; returns whether a saved or device-matching locale was found and
     * persisted. The locale is applied either way.
     */
    public boolean resolveStartup(Context context, PropertyLoader callback) {
        return (boolean) dispatch(305582, new Object[]{context, callback});
    }

    /**
     * Returns the cached locale names, loading them from the Context's resources on first use;
     * returns null while uncached if the Context is null.
     */
    public static String[] getLocaleNames(Context context) {
        return (String[]) dispatchStatic(106295, new Object[]{context});
    }

    /**
     * Applies the locale and saves its key to the store only when applying reports success.
     */
    public void persistLocale(Context context, String locale, PropertyLoader callback) {
        dispatch(59790, new Object[]{context, locale, callback});
    }

    /**
     * Returns the Locale for the current locale key, or null when the map cannot be built or the
     * key is not in it.
     */
    public Locale getLocale() {
        return (Locale) dispatch(139505, new Object[]{});
    }

    public String getLocaleKey() {
        return (String) dispatch(411867, new Object[]{});
    }

    /**
     * Public way to run the instance dispatcher with any tag and argument array; a tag that
     * selects no case yields null.
     */
    public Object callDispatch(int tag, Object... args) {
        return dispatch(tag, args);
    }

    /**
     * Loads every candidate asset for the locale into the callback and returns true only if all of
     * them opened and loaded.
     */
    private boolean applyLocale(Context context, String localeKey, PropertyLoader callback) {
        return (boolean) dispatch(498236, new Object[]{context, localeKey, callback});
    }

    /**
     * Builds one asset path per prefix, in the form prefix + computed piece + locale + computed
     * piece, so a locale key becomes two paths to try.
     */
    public static ArrayList<String> candidatesFor(String locale) {
        ArrayList<String> resourcePaths = new ArrayList<String>();
        for (String prefix : candidatePrefixes) {
            StringBuilder sb = new StringBuilder().append(prefix);
            short key = (short) (RandomSource.nextInt() ^ 0x41b2);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                // The offset is 3*key + position, added to the mapped value through the (x & y) +
                // (x | y) = x + y identity.
                int tripled = key + key + key;
                int offset = (tripled & count) + (tripled | count);
                codes[count] = mapper.fromValue((offset & value) + (offset | value));
                count++;
            }
            StringBuilder withLocale = sb.append(new String(codes, 0, count)).append(locale);
            int seed = SeededRandom.nextInt();
            short key1 = (short) (~-30054 & seed | ~seed & ~0x7565);
            short key2 = (short) (SeededRandom.nextInt() ^ 0xffffa962);
            int[] codes1 = new int["".length()];
            CodePointReader reader1 = new CodePointReader("");
            int count1 = 0;
            while (reader1.hasNext()) {
                int codePoint = reader1.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                int value = mapper.toValue(codePoint);
                // Multiplication binds tighter than XOR, so this is (count1 * key2) ^ key1. The
                // carry loop below then adds the mapped value to it.
                int offset = count1 * key2 ^ key1;
                while (value != 0) {
                    int sum = offset ^ value;
                    value = (offset & value) << 1;
                    offset = sum;
                }
                codes1[count1] = mapper.fromValue(offset);
                // Increments count1 by one using the carry adder, which is also what moves the
                // loop to the next output slot.
                int carry = 1;
                while (carry != 0) {
                    int sum = count1 ^ carry;
                    carry = (count1 & carry) << 1;
                    count1 = sum;
                }
            }
            resourcePaths.add(withLocale.append(new String(codes1, 0, count1)).toString());
        }
        return resourcePaths;
    }

    /**
     * Builds _localeMap from localeNames; does nothing while localeNames is still null.
     */
    public static void initLocales() {
        dispatchStatic(471663, new Object[]{});
    }

    /**
     * Returns a new array in which each element is passed through PropertyLoader.load, or null for
     * a null or empty input.
     */
    public static String[] decodeAll(String[] values) {
        return (String[]) dispatchStatic(365373, new Object[]{values});
    }

    // Routes each call to its implementation by the remainder of the tag.
    private Object dispatch(int tag, Object... args) {
        try {
            Object result = null;
            switch (tag % (0x866613cd ^ PcgRandom.nextInt())) {
                case 1: {
                    // Returns the string stored under a key computed by the loop below, which is
                    // the value getLocaleKey gives when it lands here.
                    KeyValueStore keyValueStore = store;
                    int seed = RandomSource.nextInt();
                    short key = (short) ((seed | 0x637) & (~seed | ~1591));
                    int seed1 = RandomSource.nextInt();
                    short key1 = (short) ((seed1 | 0x9ce) & (~seed1 | ~2510));
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        int value = mapper.toValue(codePoint);
                        int offset = key;
                        int carry = count;
                        while (carry != 0) {
                            int sum = offset ^ carry;
                            carry = (offset & carry) << 1;
                            offset = sum;
                        }
                        // For each position the value is reduced by key + position and then
                        // increased by key1.
                        int shifted = value - offset;
                        int carry1 = key1;
                        while (carry1 != 0) {
                            int sum = shifted ^ carry1;
                            carry1 = (shifted & carry1) << 1;
                            shifted = sum;
                        }
                        codes[count] = mapper.fromValue(shifted);
                        // (count & 1) + (count | 1) is count + 1; for count 2 it gives 0 + 3 = 3.
                        count = (count & 1) + (count | 1);
                    }
                    result = keyValueStore.loadString(new String(codes, 0, count));
                    break;
                }
                case 2: {
                    synchronized (lock) {
                        // The map is built lazily, and only after localeNames has been loaded, so
                        // until getLocaleNames has run every call retries initLocales and returns
                        // null.
                        if (_localeMap == null) {
                            initLocales();
                        }
                        if (_localeMap != null) {
                            String key = getLocaleKey();
                            result = _localeMap.get(key);
                        } else {
                            result = null;
                        }
                        // This break releases the lock as it leaves the synchronized block and
                        // then exits the switch.
                        break;
                    }
                }
                case 3: {
                    Context ctx = (Context) args[0];
                    String localeKey = (String) args[1];
                    // The key is saved only after the locale's assets all loaded, so a locale that
                    // failed to load is not remembered.
                    if (applyLocale(ctx, localeKey, (PropertyLoader) args[2])) {
                        KeyValueStore keyValueStore = store;
                        int seed = SeedSource.nextInt();
                        keyValueStore.saveString(TableDecoder.decode("",
                                (short) ((seed | 0xfffff00c) & (~seed | ~-4084))), localeKey);
                    }
                    break;
                }
                case 4: {
                    Context ctx = (Context) args[0];
                    PropertyLoader cb = (PropertyLoader) args[1];
                    boolean applied = false;
                    // With a null Context nothing is loaded or applied and the result is false.
                    if (ctx != null) {
                        String[] locs = getLocaleNames(ctx);
                        KeyValueStore keyValueStore = store;
                        int seed = RandomSource2.nextInt();
                        short key = (short) ((seed | 0xffff9f76) & (~seed | ~-24714));
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            int value = mapper.toValue(codePoint);
                            // (key | count) & (~key | ~count) is key ^ count, which the next line
                            // adds to the mapped value.
                            int offset = (key | count) & (~key | ~count);
                            codes[count] = mapper.fromValue((offset & value) + (offset | value));
                            count++;
                        }
                        String storageKey = new String(codes, 0, count);
                        String saved = keyValueStore.loadString(storageKey);
                        // No saved choice: the loop below searches the supported names for one
                        // equal to the device language, ignoring case.
                        if (saved == null) {
                            String targetLanguage = Locale.getDefault().getLanguage();
                            int length = locs.length;
                            int index = 0;
                            while (true) {
                                // No supported name matched, so a fallback key is built instead,
                                // and applied stays false, so the fallback is never saved and the
                                // next startup searches again.
                                if (index >= length) {
                                    int seed1 = PcgRandom.nextInt();
                                    short key1 = (short) ((seed1 | 0x7bd) & (~seed1 | ~1981));
                                    int[] codes1 = new int["".length()];
                                    CodePointReader reader1 = new CodePointReader("");
                                    int count1 = 0;
                                    while (reader1.hasNext()) {
                                        int codePoint = reader1.next();
                                        CharMapper mapper = CharMapper.forChar(codePoint);
                                        int value = mapper.toValue(codePoint);
                                        // Each position takes the next entry of TableDecoder.table
                                        // in turn, wrapping around with the modulo.
                                        short tableKey = TableDecoder.table[count1 % TableDecoder.table.length];
                                        int offset = key1;
                                        int carry = count1;
                                        while (carry != 0) {
                                            int sum = offset ^ carry;
                                            carry = (offset & carry) << 1;
                                            offset = sum;
                                        }
                                        // Subtracts tableKey ^ (key1 + position), since
                                        // (a|b)&(~a|~b) is a XOR b.
                                        codes1[count1] = mapper.fromValue(value - ((tableKey | offset) & (~tableKey | ~offset)));
                                        count1++;
                                    }
                                    saved = new String(codes1, 0, count1);
                                    break;
                                }
                                saved = locs[index];
                                // A match such as "sv" against the device language "SV" counts,
                                // and the matching name becomes the locale to apply and save.
                                if (saved.compareToIgnoreCase(targetLanguage) == 0) {
                                    applied = true;
                                    break;
                                }
                                // Same increment identity as elsewhere, so this steps the index by
                                // one.
                                index = (index & 1) + (index | 1);
                            }
                        } else {
                            // A saved key counts as applied, so it is saved again unchanged below.
                            applied = true;
                        }
                        // The chosen locale is applied whether it came from storage, a language
                        // match or the fallback, but its load result is not checked here.
                        applyLocale(ctx, saved, cb);
                        if (applied) {
                            store.saveString(storageKey, saved);
                        }
                    }
                    result = applied;
                    break;
                }
                case 11: {
                    Context ctx = (Context) args[0];
                    String localeKey = (String) args[1];
                    PropertyLoader loader = (PropertyLoader) args[2];
                    ArrayList<String> resources = candidatesFor(localeKey);
                    // The loader is prepared once with the locale key before any of its streams
                    // are loaded.
                    loader.prepare(localeKey);
                    boolean loaded = false;
                    int success = 0;
                    int i = 0;
                    int size = resources.size();
                    while (i < size) {
                        Object data = resources.get(i);
                        String resourcePath = (String) data;
                        String className = NameDecoder.decode("",
                                (short) (SeededRandom.nextInt() ^ 0xffffeeea),
                                (short) (SeededRandom.nextInt() ^ 0xfffff7ca));
                        InputStream stream = null;
                        try {
                            // The class and method are looked up by names built at run time and
                            // invoked on the Context with no arguments, and the result is cast to
                            // AssetManager.
                            Class<?> cls = Class.forName(className);
                            Class<?>[] paramTypes = new Class[0];
                            Object[] methodArgs = new Object[0];
                            short key = (short) (RandomSource2.nextInt() ^ 0xffffae70);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int count = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharMapper mapper = CharMapper.forChar(codePoint);
                                int value = mapper.toValue(codePoint);
                                // The offset starts at key + position, and the second carry loop
                                // adds the mapped value to it.
                                int offset = key;
                                int carry = count;
                                while (carry != 0) {
                                    int sum = offset ^ carry;
                                    carry = (offset & carry) << 1;
                                    offset = sum;
                                }
                                while (value != 0) {
                                    int sum = offset ^ value;
                                    value = (offset & value) << 1;
                                    offset = sum;
                                }
                                codes[count] = mapper.fromValue(offset);
                                count++;
                            }
                            String methodName = new String(codes, 0, count);
                            Method method = cls.getMethod(methodName, paramTypes);
                            Object assetManager;
                            try {
                                method.setAccessible(true);
                                assetManager = method.invoke(ctx, methodArgs);
                            } catch (InvocationTargetException ite) {
                                // Unwraps the reflective wrapper so that the outer catch rethrows
                                // the exception the method itself raised.
                                throw ite.getCause();
                            }
                            AssetManager am = (AssetManager) assetManager;
                            stream = am.open(resourcePath);
                            loader.loadStream(stream);
                            success++;
                        } catch (IOException e) {
                            e.getMessage();
                        } finally {
                            // The finally block closes the stream whether loading finished or
                            // threw; a failure to close is ignored.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.getMessage();
                                }
                            }
                        }
                        i++;
                    }
                    // Success requires every candidate path to have loaded; with two prefixes that
                    // means two successful loads.
                    if (resources.size() == success) {
                        loaded = true;
                    }
                    if (loaded) {
                        int seed = RandomSource2.nextInt();
                        short key = (short) ((seed | 0xffffa0c7) & (~seed | ~-24377));
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            int value = mapper.toValue(codePoint);
                            // The offset is 3*key + position, subtracted from each mapped value.
                            int offset = key + key + key;
                            int carry = count;
                            while (carry != 0) {
                                int sum = offset ^ carry;
                                carry = (offset & carry) << 1;
                                offset = sum;
                            }
                            codes[count] = mapper.fromValue(value - offset);
                            count = (count & 1) + (count | 1);
                        }
                        Class<?> cls = Class.forName(new String(codes, 0, count));
                        Class<?>[] paramTypes = new Class[0];
                        Object[] methodArgs = new Object[0];
                        int seed1 = PcgRandom.nextInt();
                        Method method = cls.getMethod(LabelDecoder.decode("",
                                (short) ((seed1 | 0x3c4) & (~seed1 | ~964)), (short) (PcgRandom.nextInt() ^ 0x177a)), paramTypes);
                        Object app;
                        try {
                            method.setAccessible(true);
                            app = method.invoke(ctx, methodArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // The object returned from the Context is cast to BankIDApplication, and a
                        // message with what code 25 that carries the locale key is posted to its
                        // UI message queue, but only after a full load.
                        BankIDApplication bankIDApp = (BankIDApplication) app;
                        bankIDApp.getUiMessageQueue().post(Message.obtain(null, 25, localeKey));
                    }
                    result = loaded;
                    break;
                }
                default:
                    return null;
            }
            return result;
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves dispatch unwrapped through sanitizeThrow.
            throw sanitizeThrow(t);
        }
    }

    // Routes each static call to its implementation by the remainder of the tag.
    public static Object dispatchStatic(int tag, Object... args) {
        try {
            String[] result = null;
            // Uses the same divisor expression as dispatch, so the same tag remainder rule applies
            // to the static cases.
            switch (tag % (0x866613cd ^ PcgRandom.nextInt())) {
                case 7: {
                    Context ctx = (Context) args[0];
                    // Resources are read only on the first call with a non-null Context, and later
                    // calls return the cached array even if the Context is null.
                    if (ctx != null && localeNames == null) {
                        int seed = SeedSource.nextInt();
                        Class<?> cls = Class.forName(SymbolDecoder.decode("",
                                (short) (~-13527 & seed | ~seed & ~0x34d6)));
                        Class<?>[] paramTypes = new Class[0];
                        Object[] methodArgs = new Object[0];
                        int seed1 = SeedSource.nextInt();
                        short key = (short) (~-6355 & seed1 | ~seed1 & ~0x18d2);
                        short key1 = (short) (SeedSource.nextInt() ^ 0xffffb43d);
                        int[] codes = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // Subtracts table[position] ^ (position * key1 + key). Since * binds
                            // before + and + before ^, the XOR is applied last.
                            codes[count] = mapper.fromValue(mapper.toValue(codePoint)
                                    - (TableDecoder.table[count % TableDecoder.table.length] ^ count * key1 + key));
                            int carry = 1;
                            while (carry != 0) {
                                int sum = count ^ carry;
                                carry = (count & carry) << 1;
                                count = sum;
                            }
                        }
                        Method method = cls.getMethod(new String(codes, 0, count), paramTypes);
                        Object res;
                        try {
                            method.setAccessible(true);
                            res = method.invoke(ctx, methodArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getCause();
                        }
                        // The reflective call on the Context is expected to return Resources, and
                        // the string array with id ArrayIds.localeIds becomes the cache.
                        localeNames = ((Resources) res).getStringArray(ArrayIds.localeIds);
                    }
                    result = localeNames;
                    break;
                }
                case 8: {
                    String[] values = (String[]) args[0];
                    if (values != null && values.length > 0) {
                        int len = values.length;
                        result = new String[len];
                        // Here (i & 1) + (i | 1) is i + 1, so each element is mapped once, in
                        // order.
                        for (int i = 0; i < len; i = (i & 1) + (i | 1)) {
                            result[i] = PropertyLoader.load(values[i]);
                        }
                        break;
                    }
                    result = null;
                    break;
                }
                case 10:
                    // Without loaded names this case leaves _localeMap as it was, and in every
                    // case it returns null.
                    if (localeNames != null) {
                        _localeMap = new HashMap<>();
                        String[] nameList = localeNames;
                        int size = nameList.length;
                        for (int i = 0; i < size; i = (i & 1) + (i | 1)) {
                            String name = nameList[i];
                            // The whole name is passed as the language to new Locale, and a
                            // repeated name simply replaces its earlier equal entry.
                            _localeMap.put(name, new Locale(name));
                        }
                    }
                    break;
                default:
                    return null;
            }
            return result;
        } catch (Throwable t) {
            throw sanitizeThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sanitizeThrow(Throwable t) throws T {
        throw (T) t;
    }
}
