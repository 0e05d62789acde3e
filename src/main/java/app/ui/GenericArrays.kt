/*
 * Offers a generic array factory that ignores generator and size and raises StubError, with a
 * message produced by TextDecoder.
 */
package app.ui

public object GenericArrays {
  // Not supported here: always throws.
  @JvmStatic
  public fun <T> createArray(generator: ArrayGenerator<T>?, size: Int): Array<T> {
    val seed = DecodeKey.current()
    throw StubError(
      TextDecoder.decode(
        "",
        ((15000.inv() and seed) or (seed.inv() and 0x3a98)).toShort(),
        (DecodeKey.current() xor 0x5192).toShort(),
      ),
    )
  }
}
