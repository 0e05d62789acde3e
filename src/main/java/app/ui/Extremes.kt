/*
 * Picks the smaller or larger of two, three or an array of values under a caller-supplied
 * Comparator, all inlined at call sites. On ties each method keeps the earlier argument, so with
 * equal values a wins over b and over any array element.
 */
package app.ui

object Extremes {

    @JvmStatic
    inline fun <T> min(a: T, b: T, comparator: Comparator<in T>): T {
        return if (comparator.compare(a, b) <= 0) a else b
    }

    @JvmStatic
    inline fun <T> minOfThree(a: T, b: T, c: T, comparator: Comparator<in T>): T {
        // The inner call settles b against c first, so with all three equal the result is a.
        return min(a, min(b, c, comparator), comparator)
    }

    @JvmStatic
    inline fun <T> minOfArray(a: T, values: Array<T>, comparator: Comparator<in T>): T {
        var result = a
        for (value in values) {
            // Strict comparison: an equal later element never replaces the current result; an
            // empty array returns a.
            if (comparator.compare(result, value) > 0) {
                result = value
            }
        }
        return result
    }

    @JvmStatic
    inline fun <T> max(a: T, b: T, comparator: Comparator<in T>): T {
        return if (comparator.compare(a, b) >= 0) a else b
    }

    @JvmStatic
    inline fun <T> maxOfThree(a: T, b: T, c: T, comparator: Comparator<in T>): T {
        // As with minOfThree, ties resolve toward a, then b.
        return max(a, max(b, c, comparator), comparator)
    }

    @JvmStatic
    inline fun <T> maxOfArray(a: T, values: Array<T>, comparator: Comparator<in T>): T {
        var result = a
        for (value in values) {
            // Strict comparison keeps the first of equal maxima.
            if (comparator.compare(result, value) < 0) {
                result = value
            }
        }
        return result
    }
}
