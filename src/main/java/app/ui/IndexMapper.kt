package app.ui

/**
 * Maps offsets into a text that has one character inserted at [TextSplitter.firstBreak] and
 * another at [TextSplitter.wordLength]. Offsets past [TextSplitter.secondBreak] are clamped.
 */
internal class IndexMapper(val splitter: TextSplitter) : IntMapper2 {

  override fun mapForward(i: Int): Int {
    if (i < splitter.firstBreak) return i
    if (i < splitter.wordLength) return i + 1
    if (i <= splitter.secondBreak) return i + 2
    return (splitter.secondBreak + 2)
  }

  override fun mapBackward(i: Int): Int {
    if (i <= splitter.firstBreak - 1) return i
    if (i <= splitter.wordLength - 1) return i - 1
    if (i <= splitter.secondBreak + 1) return i - 2
    return splitter.secondBreak
  }
}
