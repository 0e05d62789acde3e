/*
 * Returns the largest minimum intrinsic width among the owner's paragraph infos, or 0f when there
 * are none.
 */
package app.ui

class MaxValueProvider(
    @JvmField val owner: MultiParagraphIntrinsics
) : LambdaBase<Float>(0), Function0<Float> {
  public override fun invoke(): Float {
    val infos: List<EdgeInsets4> = owner.paragraphInfos()

    // Element with the largest minimum intrinsic width, or null for an empty list
    var maxInfo: EdgeInsets4?
    if (infos.isEmpty()) {
      maxInfo = null
    } else {
      maxInfo = infos[0]
      var maxValue = maxInfo.density().minIntrinsicWidth()
      val lastIndex = ListIndices.lastIndex(infos)
      // Strict less-than keeps the first of equal maxima: widths [3, 7, 7] select index 1 and
      // return 7.
      for (index in 1..lastIndex) {
        val candidate = infos[index]
        val value = candidate.density().minIntrinsicWidth()
        if (maxValue.compareTo(value) < 0) {
          maxInfo = candidate
          maxValue = value
        }
      }
    }

    // Width is read again from the chosen element; null only for an empty list.
    return maxInfo?.density()?.minIntrinsicWidth() ?: 0f
  }
}
