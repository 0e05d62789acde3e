/*
 * Adapts a java.util.Enumeration into an IterableSource by wrapping it as an iterable and handing
 * that to Sequences2.wrap.
 */
package app.ui

import java.util.Enumeration

open class EnumerationUtils : Sequences() {

    companion object {

        @JvmStatic
        fun <T> fromEnumeration(enumeration: Enumeration<T>): IterableSource<T> {
            return Sequences2.wrap(EnumerationIterable.wrap(enumeration))
        }
    }

}
