/*
 * Turns an AndroidFont into an Android Typeface and keeps the results in a shared cache keyed by a
 * string. resolve first derives the key and returns any cached typeface. Otherwise it loads the
 * typeface according to the font type and stores the result when a key exists. Both key building
 * and loading reject unsupported font types with an IllegalArgumentException, whose message is
 * computed text followed by the font.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

@Deprecated(message = "Duplicate cache")
object TypefaceResolver {

    /**
     * The object is a singleton, so this cache is shared by every caller.
     */
    val typefaceCache = TypefaceCache<String, Typeface>(16, 16)

    /**
     * A resource font gets a key made of a computed prefix plus the resource's string value, and a
     * LazyTypefaceItem uses its owner(). Any other type throws here, before loading is tried.
     */
    private fun resolveCacheKey(context: Context, typeface: AndroidFont): String? {
        return when (typeface) {
            is ResourceFont -> {
                val typedValue = TypedValue()
                // Passing true for resolveRefs follows references, so typedValue holds the final
                // value.
                context.resources.getValue(typeface.resourceId(), typedValue, true)
                // Both offsets are truncated to Short. Each code point is moved down by shift plus
                // its index and then up by offset.
                val shift = (SeedProvider.current() xor 0xffff8f3c.toInt()).toShort()
                val offset = (SeedProvider.current() xor 0xffffce36.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val transform = CharTransform.of(codePoint)
                    // count also serves as the output length, so String(codePoints, 0, count)
                    // takes only the filled slots.
                    codePoints[count] = transform.fromValue(transform.toValue(codePoint) - (shift + count) + offset)
                    count++
                }
                buildString {
                    append(String(codePoints, 0, count))
                    // The !! throws a NullPointerException if the resource value has no string
                    // form.
                    append(typedValue.string?.toString()!!)
                }
            }
            is LazyTypefaceItem -> typeface.owner()
            else -> {
                val shift = (MaskProvider.current() xor 0xffffa70a.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val transform = CharTransform.of(codePoint)
                    codePoints[count] = transform.fromValue(transform.toValue(codePoint) - (shift + count))
                    count++
                }
                // The message is the computed text followed by the font's toString.
                throw IllegalArgumentException(String(codePoints, 0, count) + typeface)
            }
        }
    }

    fun resolve(context: Context, typeface: AndroidFont): Typeface {
        val key = resolveCacheKey(context, typeface)
        // A null key skips both this lookup and the later put, so such fonts are loaded on every
        // call.
        val cached = key?.let(typefaceCache::get)
        if (cached != null) {
            return cached
        }

        // Only ResourceFont and TypefaceItem are loaded, and other types throw. A null load result
        // also throws, so null is never cached or returned.
        val loaded = when (typeface) {
            is ResourceFont -> FontResolver.resolver.load(context, typeface.resourceId())
            is TypefaceItem -> typeface.resolver().resolve(context, typeface)
            else -> {
                val salt = (SaltProvider.current() xor 0x29b7).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val transform = CharTransform.of(codePoint)
                    // Each code point is lowered by a KeyTable entry, cycling by index, xored with
                    // the salt plus the index.
                    codePoints[count] = transform.fromValue(
                        transform.toValue(codePoint) -
                            (KeyTable.values[count % KeyTable.values.size] xor (salt + count))
                    )
                    count++
                }
                throw IllegalArgumentException(String(codePoints, 0, count) + typeface)
            }
        } ?: throw IllegalArgumentException(
            ProcessUtils.decryptString("", (PadProvider.current() xor 0xffffb246.toInt()).toShort()) + typeface
        )

        // The typeface is stored only after a successful load, so a later call with the same key
        // returns this same instance.
        if (key != null) {
            typefaceCache.put(key, loaded)
        }
        return loaded
    }
}
