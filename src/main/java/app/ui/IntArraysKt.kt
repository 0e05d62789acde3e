package app.ui

/**
 * Calls lambda once for each index from 0 to size minus 1, in order, stores each result's value,
 * then passes the array through IntArrayFactory.wrap.
 */
inline fun createIntArray(
    size: Int, 
    lambda: (Int) -> app.ui.IntField,
): IntArray {
    val result = IntArray(size) { index ->
        lambda(index).value
    }
    return IntArrayFactory.wrap(result)
}

fun identityIntArray(vararg element: Int): IntArray = element
