package app.ui

/**
 * Curve defined by nodes: [xs] holds the node positions and [ys] the values at those nodes.
 * Both arrays must have the same, nonzero length.
 */
class FloatCurve(val xs: FloatArray, val ys: FloatArray) : Scaler {
  init {
    require(xs.size == ys.size && xs.isNotEmpty()) { "" }
  }

  override fun inverse(f: Float): Float {
    return interpolate(f, ys, xs)
  }

  /**
   * @param f value to scale
   * @return f transformed by this curve
   */
  override fun forward(f: Float): Float {
    return interpolate(f, xs, ys)
  }

  override fun hashCode(): Int {
    return 31 * xs.contentHashCode() + ys.contentHashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false
    if (other !is FloatCurve) return false
    return xs.contentEquals(other.xs) && ys.contentEquals(other.ys)
  }

  override fun toString(): String {
    return StringBuilder("").append(xs.contentToString()).append("")
      .append(ys.contentToString()).append(Char(125)).toString()
  }

  companion object {
    /**
     * Maps [value] from the [from] nodes onto the [to] nodes, interpolating linearly between
     * neighbouring nodes and clamping to the end nodes outside the covered range.
     */
    private fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
      if (value <= from[0]) return to[0]
      for (i in 1 until from.size) {
        if (value <= from[i]) {
          val span = from[i] - from[i - 1]
          if (span == 0f) return to[i]
          val t = (value - from[i - 1]) / span
          return to[i - 1] + t * (to[i] - to[i - 1])
        }
      }
      return to[from.size - 1]
    }
  }
}
