/*
 * Routes every call through integer operation codes: each method passes a fixed code to a
 * dispatcher, which reduces it by a key from DispatchKeySource and runs the matching branch. One
 * branch reads the shared LookupTable instance, and another replaces it. A third runs a binary
 * search over a byte buffer of sorted lines, each ending in byte 10. It looks for the line equal
 * to the given labels joined by dots, starting at labelIndex, and returns that line as a string or
 * null. Codes that reduce to no branch return null.
 */
package app.ui

internal class StringFormatter() {
  constructor(marker: app.ui.EmptyHolder32?) : this()

  private fun searchLines(text: app.ui.AcePrefix, labels: kotlin.Array<app.ui.AcePrefix>, labelIndex: kotlin.Int): kotlin.String? =
      dispatchOperation(219225, text, labels, labelIndex) as kotlin.String?

  // Operation codes are reduced by a runtime key before they are matched.
  @Suppress("UNCHECKED_CAST")
  private fun dispatchOperation(op: kotlin.Int, vararg args: kotlin.Any?): kotlin.Any? {
    var result: kotlin.Any? = null
    when (op % (0x866613cd.toInt() xor app.ui.DispatchKeySource.seed())) {
      1 -> result = app.ui.LookupTable.getInstance()
      2 -> app.ui.LookupTable.setInstance(app.ui.LookupTable(app.ui.SourceFactory.create(app.ui.SourceDefaults.DEFAULT)))
      6 -> {
        // Binary search over the newline-separated entries of text for the labels joined by dots.
        val text = args[0] as app.ui.AcePrefix
        val labels = args[1] as kotlin.Array<app.ui.AcePrefix>
        val labelIndex = args[2] as kotlin.Int
        var high = text.getSize()
        var low = 0
        while (low < high) {
          // Walks back from the midpoint to the previous newline, or to -1, so that lineStart is
          // the first byte of the line containing the midpoint.
          var start = (low + high) / 2
          while (start > -1 && text.getByte(start).toInt() != 10) {
            start--
          }
          val lineStart = start + 1
          var offset = 1
          // Requires every line, including the last, to end with byte 10.
          while (text.getByte(lineStart + offset).toInt() != 10) {
            offset++
          }
          val lineEnd = lineStart + offset
          val lineLength = lineEnd - lineStart
          var currentLabel = labelIndex
          var expectDot = false
          var byteIndex = 0
          var matched = 0
          var compareResult = 0
          // Compares bytes as unsigned values, inserting a dot between labels. It stops at the
          // first difference, at the end of the line, or after the last byte of the last label.
          while (true) {
            val expected: kotlin.Int
            if (expectDot) {
              // A dot separates consecutive labels.
              expected = 46
              expectDot = false
            } else {
              expected = app.ui.ByteMath.mask(labels[currentLabel].getByte(byteIndex), 255)
            }
            compareResult = expected - app.ui.ByteMath.mask(text.getByte(lineStart + matched), 255)
            if (compareResult != 0) {
              break
            }
            matched++
            byteIndex++
            if (matched == lineLength) {
              break
            }
            if (labels[currentLabel].getSize() != byteIndex) {
              continue
            }
            if (currentLabel == labels.size - 1) {
              break
            }
            currentLabel++
            expectDot = true
            // Set to -1 because byteIndex is incremented after the dot matches, so the next label
            // starts at 0.
            byteIndex = -1
          }
          // A positive difference means the labels sort after this line, so the search moves right
          // of lineEnd. A negative one falls through to high = start and searches left.
          if (compareResult >= 0) {
            if (compareResult > 0) {
              low = lineEnd + 1
              continue
            }
            // After a shared prefix, the remaining lengths decide. With labels ["a","b"] and line
            // "a.b", both remainders are 0, so the line is returned. With line "a", 1 label byte
            // remains against 0 line bytes, so the search moves right.
            val remainingLine = lineLength - matched
            var remainingLabels = labels[currentLabel].getSize() - byteIndex
            currentLabel++
            while (currentLabel < labels.size) {
              remainingLabels += labels[currentLabel].getSize()
              currentLabel++
            }
            if (remainingLabels >= remainingLine) {
              if (remainingLabels <= remainingLine) {
                return text.substring(lineStart, lineStart + lineLength).toText(app.ui.CharsetHolder.DEFAULT)
              }
              low = lineEnd + 1
              continue
            }
          }
          high = start
        }
        // The range emptied without an exact line, so the search yields null.
        result = null
      }
      else -> return null
    }
    return result
  }

  fun getTable(): app.ui.LookupTable? = dispatchOperation(79717) as app.ui.LookupTable?

  fun perform(op: kotlin.Int, vararg args: kotlin.Any?): kotlin.Any? = dispatchOperation(op, *args)

  fun resetTable() {
    dispatchOperation(611158)
  }

  public companion object {
    @Suppress("UNCHECKED_CAST")
    internal fun dispatch(op: kotlin.Int, vararg args: kotlin.Any?): kotlin.Any? {
      when (op % (0x866613cd.toInt() xor app.ui.DispatchKeySource.seed())) {
        // The arguments are positional: the formatter, then text, labels and the starting label
        // index.
        5 -> return (args[0] as StringFormatter)
            .searchLines(args[1] as app.ui.AcePrefix, args[2] as kotlin.Array<app.ui.AcePrefix>, args[3] as kotlin.Int)
        else -> return null
      }
    }

    internal fun findMatch(formatter: app.ui.StringFormatter, text: app.ui.AcePrefix, labels: kotlin.Array<app.ui.AcePrefix>, labelIndex: kotlin.Int): kotlin.String? =
        dispatch(644376, formatter, text, labels, labelIndex) as kotlin.String?
  }
}
