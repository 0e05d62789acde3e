package app.ui

/** Computes an array of sizes from an index and two int values. */
fun interface RowTransform {
    fun measure(index: PageIndex, size: Int, spacing: Int): IntArray
}
