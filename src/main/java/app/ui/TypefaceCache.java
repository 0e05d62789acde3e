/*
 * Produces weight and italic variants of a base Typeface and caches them per base. A static
 * initializer decodes three strings, one of which names a declared field of Typeface that is read
 * reflectively to get a numeric id for each base. If that field can't be obtained, isSupported is
 * false and getCachedTypeface returns null. Lookups go through a table keyed by that id, each
 * entry a SparseArray keyed by weight and italic, all guarded by one lock. On a miss, the
 * MetricsOwner builds the variant from resources, with Typeface.create as the fallback.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import java.lang.reflect.Field;

public final class TypefaceCache {
    public static final String stringA;
    public static final String stringB;
    public static final Field typefaceField;
    public static final LookupTable<SparseArray<Typeface>> typefaceCache;
    public static final Object cacheLock;

    static {
        stringA = StringCodec.decode("", (short)(SeedSource.value() ^ 0xffffea60),
                (short)(SeedSource.value() ^ 0xffffd4fb));
        short seed = (short)(SeedGenerator2.value() ^ 0x486D);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder entry = CharDecoder.lookup(codePoint);
            // The shift here is three times seed plus the index, added to the key.
            codePoints[index] = entry.decode(seed + seed + seed + index + entry.keyOf(codePoint));
            ++index;
        }

        stringB = new String(codePoints, 0, index);
        short xorSeed = (short)(Seeds.value() ^ 0xffffce2e);
        short stepSeed = (short)(Seeds.value() ^ 0xfffff5e5);
        int[] nameCodePoints = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameIndex = 0;
        while(nameCursor.hasNext()) {
            int codePoint = nameCursor.nextCodePoint();
            CharDecoder entry = CharDecoder.lookup(codePoint);
            // Each position adds (index times stepSeed) XOR xorSeed to the key, since
            // multiplication binds before XOR.
            nameCodePoints[nameIndex] = entry.decode((nameIndex * stepSeed ^ xorSeed) + entry.keyOf(codePoint));
            ++nameIndex;
        }

        String fieldName = new String(nameCodePoints, 0, nameIndex);
        Field field = null;
        // Any exception, such as a missing field or a refused setAccessible, leaves field null,
        // which disables caching through isSupported instead of failing class initialization.
        try {
            Field declaredField = Typeface.class.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            field = declaredField;
        }
        catch(Exception ignored) {
        }

        typefaceField = field;
        typefaceCache = new LookupTable<>(3);
        cacheLock = new Object();
    }

    /**
     * Returns null when the MetricsOwner has no items for this typeface; otherwise it builds the
     * variant from those items using the context's resources, and that call may itself return
     * null.
     */
    public static Typeface loadFromResources(MetricsOwner delegate, Context context, Typeface typeface, int weight, boolean italic) {
        ItemList items = delegate.lookupItems(typeface);
        if(items == null) {
            return null;
        }

        return delegate.createTypeface(context, items, context.getResources(), weight, italic);
    }

    public static Typeface getCachedTypeface(MetricsOwner target, Context context, Typeface baseTypeface, int weight, boolean italic) {
        if(!TypefaceCache.isSupported()) {
            return null;
        }

        // Cache key packs the weight and the italic flag into one int.
        int key = weight << 1 | (italic ? 1 : 0);
        // Example: weight 700 italic packs to 1401 and weight 400 upright to 800. The single lock
        // covers the lookup, the load and the insert, so two threads can't both build the same
        // variant for one base.
        synchronized(cacheLock) {
            long nativeId = TypefaceCache.getNativeId(baseTypeface);
            LookupTable<SparseArray<Typeface>> cache = TypefaceCache.typefaceCache;
            SparseArray<Typeface> variants = cache.get(nativeId);
            // A new base gets an empty variant map with initial capacity four, and control falls
            // through to the load below.
            if(variants == null) {
                variants = new SparseArray<>(4);
                cache.put(nativeId, variants);
            }
            else {
                Typeface cached = variants.get(key);
                if(cached != null) {
                    return cached;
                }
            }

            Typeface result = TypefaceCache.loadFromResources(target, context, baseTypeface, weight, italic);
            // When the resource path yields null, including when no items exist, a plain style
            // derived from weight and italic is used.
            if(result == null) {
                result = TypefaceCache.createStyled(baseTypeface, weight, italic);
            }

            // The result is stored even when it came from the fallback, so later calls with the
            // same key skip the loader.
            variants.put(key, result);
            return result;
        }
    }

    public static long getNativeId(Typeface baseTypeface) {
        try {
            // The field value is read as a Number and widened to long; getCachedTypeface calls
            // this only after isSupported has confirmed that the field was found.
            return ((Number) typefaceField.get(baseTypeface)).longValue();
        }
        catch(IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isSupported() {
        if(TypefaceCache.typefaceField != null) {
            return true;
        }

        return false;
    }

    public static Typeface createStyled(Typeface baseTypeface, int weight, boolean italic) {
        // Weight 600 or more counts as bold. Style is 0 for neither, 1 for bold, 2 for italic and
        // 3 for both, the values of Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC; for example,
        // weight 700 upright gives 1.
        int bold = weight >= 600 ? 1 : 0;
        int style = bold != 0 || italic ? bold != 0 ? (italic ? 3 : 1) : 2 : 0;
        return Typeface.create(baseTypeface, style);
    }
}
