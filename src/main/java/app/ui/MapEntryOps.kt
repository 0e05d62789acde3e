package app.ui

class MapEntryOps {
  fun Map.Entry<Any?, Any?>.hashOf(): Int {
    val keyHash: Int = key?.hashCode() ?: 0
    val valueHash: Int = value?.hashCode() ?: 0
    val resultHash: Int = keyHash xor valueHash

    return resultHash
  }

  fun Map.Entry<Any?, Any?>.equalsEntry(
    other: Any?,
  ): Boolean {
    return other is Map.Entry<*, *> &&
      key == other.key &&
      value == other.value
  }

  fun Map.Entry<Any?, Any?>.stringOf(): String {
    return "$key=$value"
  }
}
