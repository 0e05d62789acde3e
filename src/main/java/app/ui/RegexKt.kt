/*
 * Exposes regex matching and flag-mask helpers as typed functions, each of which passes a fixed
 * key and its arguments to dispatch. dispatch picks a branch by the key's remainder and returns
 * Any?, which each wrapper casts back to its declared type. The matching branches return null when
 * nothing matches, and otherwise wrap the Matcher together with the input text in
 * RegexMatchResult.
 */
package app.ui

import java.util.Collections
import java.util.EnumSet
import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * A key whose remainder hits no branch makes dispatch return null, and this non-null cast then
 * throws.
 */
fun groupRange(
    MatchInput: MatchResult,
): IntProgressionRange =
    dispatch(199293, MatchInput) as IntProgressionRange

fun findFirst(
    MatchInput: Matcher,
    MatchValue: CharSequence,
): MatchResult2? =
    dispatch(252436, MatchInput, MatchValue) as MatchResult2?

fun findFrom(
    MatchInput: Matcher,
    MatchIndex: Int,
    MatchValue: CharSequence,
): MatchResult2? =
    dispatch(279007, MatchInput, MatchIndex, MatchValue) as MatchResult2?

fun firstGroupRange(
    MatchInput: MatchResult,
): IntProgressionRange =
    dispatch(219228, MatchInput) as IntProgressionRange

fun matchAt(
    MatchInput: Matcher,
    MatchValue: CharSequence,
): MatchResult2? =
    dispatch(391945, MatchInput, MatchValue) as MatchResult2?

// Routes each entry point to its implementation by the remainder of its key.
@Suppress("UNCHECKED_CAST")
fun dispatch(
    ComparisonCriterion: Int,
    vararg ComparisonLeft: Any?,
): Any? =
    when (ComparisonCriterion % (0x866613cd.toInt() xor ImageCompositionMode.shutterSpeed32())) {
        // Branches 1 to 5 re-cast the arguments and call a named wrapper, which dispatches again
        // with its own key. An argument of the wrong type throws ClassCastException here.
        1 -> findNextFrom(ComparisonLeft[0] as Matcher, ComparisonLeft[1] as Int, ComparisonLeft[2] as CharSequence)
        2 -> matchAt(ComparisonLeft[0] as Matcher, ComparisonLeft[1] as CharSequence)
        3 -> firstGroupRange(ComparisonLeft[0] as MatchResult)
        4 -> groupRangeAt(ComparisonLeft[0] as MatchResult, ComparisonLeft[1] as Int)
        5 -> countFlags(ComparisonLeft[0] as Iterable<EnumValue>)
        6 -> {
            (ComparisonLeft[0] as Matcher).let { MatchInput ->
                val MatchIndex = ComparisonLeft[1] as Int
                val MatchValue = ComparisonLeft[2] as CharSequence
                // find(index) resets the matcher and searches from that index. No match gives
                // null; otherwise the result wraps the positioned matcher with the input text.
                if (!MatchInput.find(MatchIndex)) null else RegexMatchResult(MatchInput, MatchValue)
            }
        }
        8 -> {
            (ComparisonLeft[0] as Matcher).let { MatchInput ->
                val MatchValue = ComparisonLeft[1] as CharSequence
                // Unlike find, matches() succeeds only when the whole region matches.
                if (!MatchInput.matches()) null else RegexMatchResult(MatchInput, MatchValue)
            }
        }
        9 -> {
            (ComparisonLeft[0] as MatchResult).let { MatchInput ->
                ArrayUtils.range(MatchInput.start(), MatchInput.end())
            }
        }
        10 -> {
            (ComparisonLeft[0] as MatchResult).let { MatchInput ->
                val MatchIndex = ComparisonLeft[1] as Int
                // For a group that took no part in the match, start and end both return -1, so the
                // range is built from -1 to -1.
                ArrayUtils.range(MatchInput.start(MatchIndex), MatchInput.end(MatchIndex))
            }
        }
        11 -> {
            // Every flag's value is ORed into one mask. An empty iterable gives 0, and repeated
            // flags change nothing.
            var ComparisonBoxed = 0
            for (flag in ComparisonLeft[0] as Iterable<EnumValue>) {
                ComparisonBoxed = ComparisonBoxed or flag.value
            }
            ComparisonBoxed
        }
        else -> null
    }

fun findNextFrom(
    MatchInput: Matcher,
    MatchIndex: Int,
    MatchValue: CharSequence,
): MatchResult2? =
    dispatch(73079, MatchInput, MatchIndex, MatchValue) as MatchResult2?

fun countFlags(
    MatchParameters: Iterable<EnumValue>,
): Int =
    dispatch(431806, MatchParameters) as Int

fun groupRangeAt(
    MatchInput: MatchResult,
    MatchIndex: Int,
): IntProgressionRange =
    dispatch(591237, MatchInput, MatchIndex) as IntProgressionRange

// Keeps only the enum constants whose flags are set in the given bit mask.
inline fun <reified T> flagsFromInt(
    MatchParameters: Int,
): Set<T> where T : Enum<T>, T : EnumValue =
    Collections.unmodifiableSet(
        EnumSet.allOf(T::class.java).also { CollectionSizes.addAll(it, FlagMatcher(MatchParameters)) }
    )

fun indexedGroupRange(
    MatchInput: MatchResult,
    MatchIndex: Int,
): IntProgressionRange =
    dispatch(604517, MatchInput, MatchIndex) as IntProgressionRange

fun combineFlags(
    MatchParameters: Iterable<*>,
): Int =
    dispatch(146151, MatchParameters) as Int
