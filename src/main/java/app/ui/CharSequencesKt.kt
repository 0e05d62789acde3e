/*
 * Extends CharSequence with Char helpers: minimum and maximum by comparator, natural order or
 * selector, a sorted character set, and BigInteger or BigDecimal sums of a per-character value.
 * Several forward to StringOps, while minBy and maxBy scan the characters themselves and call the
 * selector once per character. Each function has its own JvmName, which keeps the two sumOf
 * overloads apart on the JVM, since their parameters differ only in the selector's result type.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import java.math.BigDecimal
import java.math.BigInteger
import java.util.SortedSet
import java.util.TreeSet

@JvmName(name = "maxCharWith")
@Deprecated(level = DeprecationLevel.WARNING, message = "Use maxWithOrNull instead.", replaceWith = ReplaceWith(expression = "this.maxWithOrNull(comparator)", imports = []))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun CharSequence.maxWith(
    comparator: Comparator<in Char>
): Char? {
    return StringOps.maxWith(this, comparator)
}

@JvmName(name = "minCharWith")
@Deprecated(level = DeprecationLevel.WARNING, message = "Use minWithOrNull instead.", replaceWith = ReplaceWith(expression = "this.minWithOrNull(comparator)", imports = []))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun CharSequence.minWith(
    comparator: Comparator<in Char>
): Char? {
    return StringOps.minWith(this, comparator)
}

@JvmName(name = "toSortedCharSet")
fun CharSequence.toSortedSet(): SortedSet<Char> {
    // TreeSet sorts by Char order and drops repeats, so "banana" yields [a, b, n].
    return StringOps.toCollection(this, TreeSet<Char>())
}

@JvmName(name = "minCharBy")
@Deprecated(level = DeprecationLevel.WARNING, message = "Use minByOrNull instead.", replaceWith = ReplaceWith(expression = "this.minByOrNull(selector)", imports = []))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun <R : Comparable<R>> CharSequence.minBy(
    function1: SingleArgFunction<in Char, out R>
): Char? {
    var result4: R
    // An empty sequence returns null before the selector is ever called.
    if (this.length == 0) {
        return null
    }
    var minChar = this[0]
    val lastIndex = this.lastIndex
    if (lastIndex == 0) {
        return minChar
    }
    // comparable3 holds the smallest key seen so far, paired with minChar.
    var comparable3 = function1.invoke(minChar)
    var index = 1
    if (1 <= lastIndex) {
        // Visits indices 1 through lastIndex, because the post-increment test stops after the pass
        // where index equalled lastIndex. For "cab" keyed by itself, 'a' replaces 'c' at index 1,
        // 'b' does not beat 'a', and 'a' is returned.
        do {
            val comparable2 = this[index]
            result4 = function1.invoke(comparable2)
            // Strictly greater means a later character with an equal key never replaces the
            // earlier one, so the first minimum wins.
            if (comparable3.compareTo(result4) > 0) {
                minChar = comparable2
                comparable3 = result4
            }
        } while (index++ != lastIndex)
    }
    return minChar
}

@JvmName(name = "minCharOrNull")
@Deprecated(level = DeprecationLevel.WARNING, message = "Use minOrNull instead.", replaceWith = ReplaceWith(expression = "this.minOrNull()", imports = []))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun CharSequence.min(): Char? {
    return StringOps.minOrNull(this)
}

@JvmName(name = "maxCharBy")
@Deprecated(level = DeprecationLevel.WARNING, message = "Use maxByOrNull instead.", replaceWith = ReplaceWith(expression = "this.maxByOrNull(selector)", imports = []))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun <R : Comparable<R>> CharSequence.maxBy(
    function1: SingleArgFunction<in Char, out R>
): Char? {
    var result4: R
    if (this.length == 0) {
        return null
    }
    var maxChar = this[0]
    val lastIndex = this.lastIndex
    if (lastIndex == 0) {
        return maxChar
    }
    var comparable3 = function1.invoke(maxChar)
    var index = 1
    if (1 <= lastIndex) {
        do {
            val comparable2 = this[index]
            result4 = function1.invoke(comparable2)
            // Strictly less keeps the first maximum on ties, so if every character maps to one
            // key, this[0] is returned.
            if (comparable3.compareTo(result4) < 0) {
                maxChar = comparable2
                comparable3 = result4
            }
        } while (index++ != lastIndex)
    }
    return maxChar
}

/**
 * Infix form lets callers write text get 2, the same as text[2].
 */
@JvmName(name = "charAt")
infix fun CharSequence.get(
    index: Int
): Char {
    return this[index]
}

@JvmName(name = "sumOfBigInteger")
fun CharSequence.sumOf(
    function1: SingleArgFunction<in Char, out BigInteger>
): BigInteger {
    // Starts from zero, so an empty sequence sums to 0.
    var busInstaller0 = BigInteger.valueOf(0L)
    var index = 0
    while (index < this.length) {
        // The value from b.h for this index is cast to BigInteger, and any other type makes the
        // cast throw ClassCastException.
        busInstaller0 = busInstaller0.add(b.h(this, index, function1) as BigInteger)
        index++
    }
    return busInstaller0
}

@JvmName(name = "maxCharOrNull")
@Deprecated(level = DeprecationLevel.WARNING, message = "Use maxOrNull instead.", replaceWith = ReplaceWith(expression = "this.maxOrNull()", imports = []))
@DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
fun CharSequence.max(): Char? {
    return StringOps.maxOrNull(this)
}

@JvmName(name = "sumOfBigDecimal")
fun CharSequence.sumOf(
    function1: SingleArgFunction<in Char, out BigDecimal>
): BigDecimal {
    // Same scan as the BigInteger sumOf; BigDecimal.add keeps the larger operand scale, so 0 plus
    // 1.50 gives 1.50.
    var busInstaller0 = BigDecimal.valueOf(0L)
    var index = 0
    while (index < this.length) {
        busInstaller0 = busInstaller0.add(b.h(this, index, function1) as BigDecimal)
        index++
    }
    return busInstaller0
}
