/*
 * Adapts a java.util.regex Matcher over a given input to the MatchResult2 interface, reading the
 * value, range and groups from the matcher's current match. next searches again with a fresh
 * matcher built from the same pattern and input.
 */
package app.ui

import java.util.regex.MatchResult
import java.util.regex.Matcher

internal class RegexMatchResult(
  private val matcher: Matcher,

  private val input: CharSequence
) : MatchResult2 {

  private val matchResult: MatchResult
    get() = matcher


  override val value: String
    get() = matchResult.group()

  override val range: IntProgressionRange
    get() = matchResult.range


  override val groupValues: List<String>
    get() {
      // The list is created once and then cached; its size counts group 0, the whole match, plus
      // each capture group.
      if (groupValuesCache == null) {

        groupValuesCache = object : AbstractList<String>(),
          RandomAccess {
          override val size: Int
            get() = matchResult.groupCount() + 1

          override fun get(index: Int): String =
            matchResult.group(index) ?: ""

          override fun contains(element: String): Boolean =
            super.contains(element)
        }
      }

      return groupValuesCache!!
    }
  private var groupValuesCache: List<String>? = null


  override val groups: LocationList2 = MatchGroupCollection(matchMresult = this)


  override val destructured: LocalizedStrings2
    get() = LocalizedStrings2(match = this)


  override fun next(): MatchResult2? {
    // After an empty match the search starts one position further on so it moves forward; e.g. an
    // empty match at 4 resumes at 5, while a match ending at 4 resumes at 4.
    val nextIndex = matchResult.end() + if (matchResult.end() == matchResult.start()) 1 else 0

    // Once the start passes the end of the input, no further match exists.
    if (nextIndex > input.length) return null

    val nextMatch = matcher.pattern()
      .matcher(input)
      .findFrom(
        startIndex = nextIndex,
        input = input
      )

    return nextMatch
  }
}
