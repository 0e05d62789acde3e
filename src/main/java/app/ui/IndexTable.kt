/*
 * Holds two integer arrays, first and second, and a block size of eight.
 */
package app.ui

internal class IndexTable(
    val first: IntArray,
    val second: IntArray
) {
  companion object {

    const val BLOCK_SIZE = 8
  }
}
