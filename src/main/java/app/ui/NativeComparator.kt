/*
 * Wraps four NativeBridge5 calls behind static entry points. Each static method forwards to a
 * private instance method, which passes its objects unchanged to the bridge and returns the
 * bridge's result.
 */
package app.ui

import com.weltatro.cava.NativeObject

class NativeComparator {
    companion object {
        @JvmStatic
        fun lengthOf(comparator: NativeComparator, nativeObject: NativeObject): Int = comparator.length(nativeObject)
        @JvmStatic
        fun indexOf(comparator: NativeComparator, nativeObject: NativeObject): Int = comparator.index(nativeObject)
        @JvmStatic
        fun areEqual(comparator: NativeComparator, nativeObject: NativeObject, nativeObject1: NativeObject): Boolean = comparator.isEqual(nativeObject, nativeObject1)
        @JvmStatic
        fun isNullObject(comparator: NativeComparator, nativeObject: NativeObject): Boolean = comparator.isNull(nativeObject)
    }

    /**
     * The static methods take non-null objects, while these private methods also accept null and
     * pass it to the bridge as is.
     */
    private fun length(o: NativeObject?): Int = NativeBridge5.readStateCode(o)
    private fun index(o: NativeObject?): Int = NativeBridge5.decodeState(o)
    private fun isEqual(a: NativeObject?, b: NativeObject?): Boolean = NativeBridge5.overlaps(a, b)
    private fun isNull(o: NativeObject?): Boolean = NativeBridge5.enabled(o)
}
