/*
 * Maps an entry to its index minus offset, so index 7 with offset 5 gives 2.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class IndexOffsetFunction(val offset: Int) : Lambda<Int>(1), (KeyedSizedEntry) -> Int {
    override fun invoke(input: KeyedSizedEntry): Int = input.index - offset
}
