/*
 * Stores name-value pairs in one flat string array, each name directly followed by its value, so
 * the pair count is half the array length. Indexed access, lookup by name, iteration, equality,
 * hashing and text form are delegated to helper functions. names() and toMultimap group names
 * case-insensitively in sorted collections. Instances come from the constructor, fromMap or of,
 * and toArray returns the backing array itself rather than a copy.
 */
package app.ui

import java.time.Instant
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet

import kotlin.ReplaceWith

/**
 * An ordered list of name-value pairs.
 */
@Marker4
class KeyValueList : Iterable<Pair4<String, String>>, Marker12 {

    @JvmField
    val namesAndValues: Array<String>

    constructor(namesAndValues: Array<String>) {
        this.namesAndValues = namesAndValues
    }

    /** The number of name-value pairs. */
    val size: Int
        get() = namesAndValues.size / 2

    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "size"),
        level = DeprecationLevel.ERROR,
    )
    /**
     * Any call to this function is a compile error whose message points to the size property.
     */
    fun size(): Int = size

    fun name(index: Int): String = nameAtIndex(index)

    fun value(index: Int): String = valueAtIndex(index)

    operator fun get(name: String): String? = lastValueOf(namesAndValues, name)

    fun values(name: String): List<String> = valuesNamed(name)

    /** Returns the distinct names, ordered case-insensitively. */
    fun names(): Set<String> {
        // Case-insensitive ordering makes "Accept" and "accept" a single entry, and the spelling
        // added first is the one kept.
        val result = TreeSet(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until size) {
            result.add(name(i))
        }
        return Collections.unmodifiableSet(result)
    }

    /** Returns the total length of all names and values plus two per entry of [namesAndValues]. */
    fun byteCount(): Long {
        // Counting starts at two per array element, so a list of 2 pairs (4 strings) begins at 8
        // before the string lengths are added.
        var result = (namesAndValues.size * 2).toLong()
        for (i in 0 until namesAndValues.size) {
            result += namesAndValues[i].length.toLong()
        }
        return result
    }

    fun newBuilder(): Builder = toBuilder()

    fun toMultimap(): Map<String, MutableList<String>> =
            TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER).apply {
                for (i in 0 until this@KeyValueList.size) {
                    // Keys are lowercased with Locale.US so the stored key does not depend on the
                    // device locale, and differently cased names share one value list.
                    val name = name(i).lowercase(Locale.US)
                    var values: MutableList<String>? = get(name)
                    if (values == null) {
                        values = ArrayList(2)
                        put(name, values)
                    }
                    values.add(value(i))
                }
            }

    /**
     * Returns the value of [name] parsed as a date, or null if there is no value for [name].
     */
    fun getDate(name: String): Date? {
        val value = this[name]
        // A null from the lookup short-circuits to null without any parsing.
        return value?.toHttpDateOrNull()
    }

    /**
     * Like [getDate], but returns an [Instant].
     */
    fun getInstant(name: String): Instant? {
        val date = getDate(name)
        return date?.toInstant()
    }

    override fun iterator(): Iterator<Pair4<String, String>> {
        return entriesIterator()
    }

    override fun equals(other: Any?): Boolean = sameEntries(other)

    override fun hashCode(): Int = entriesHashCode()

    override fun toString(): String = entriesToString()

    fun toArray(): Array<String> = namesAndValues

    class Builder

    companion object {
        @JvmField
        val EMPTY = KeyValueList(arrayOf())

        @JvmStatic
        fun fromMap(map: Map<String, String>): KeyValueList =
                KeyValueList(map.flatMap { listOf(it.key, it.value) }.toTypedArray())

        @JvmStatic
        fun of(vararg namesAndValues: String): KeyValueList = KeyValueList(arrayOf(*namesAndValues))
    }
}
