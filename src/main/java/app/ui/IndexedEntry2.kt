package app.ui

/**
 * Contract for an entry that exposes a key, an integer index and a computed fingerprint.
 */
interface IndexedEntry2 {
  val key: Any?

  val index: Int

  fun fingerprint(): Int
}
