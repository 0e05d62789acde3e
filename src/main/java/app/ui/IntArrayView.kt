/*
 * Reads one int from a flat array and converts it to Long with ColorValues.fromInt.
 */
package app.ui

class IntArrayView(
  val array: IntArray,
  val length: Int,
  val stride: Int,
  val prefix: Int,
  val count: Int,
) {
  fun readLong(internal: Int, decryptedPrefixSize: Int): Long {
    // For example, decryptedPrefixSize 2, count 4, prefix 1 and internal 3 give index 2*4+1+3 =
    // 12; length and stride are not used here.
    val index = decryptedPrefixSize * count + prefix + internal
    return ColorValues.fromInt(array[index])
  }
}
