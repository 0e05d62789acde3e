/*
 * Holds integer codes and defaults for text layout: break strategy, justification, hyphenation,
 * alignment, direction, granularity and line-break styles, plus line spacing and padding defaults.
 * The codes are plain Ints, and several names share a value, so a value alone cannot always tell
 * which name produced it. The DEFAULT_ constants alias one member of their group.
 */
package app.ui

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object TextLayoutConstants {

    /**
     * With SOURCE retention these annotations are dropped after compilation, so they can only mark
     * declarations in source and cannot be read at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class BreakStrategy

    @Retention(AnnotationRetention.SOURCE)
    annotation class JustificationMode

    @Retention(AnnotationRetention.SOURCE)
    annotation class HyphenationFrequency

    @Retention(AnnotationRetention.SOURCE)
    annotation class TextLayoutAlignment

    @Retention(AnnotationRetention.SOURCE)
    annotation class TextDirection

    @Retention(AnnotationRetention.SOURCE)
    annotation class TextGranularity

    @Retention(AnnotationRetention.SOURCE)
    annotation class LineBreakStyle

    @Retention(AnnotationRetention.SOURCE)
    annotation class LineBreakWordStyle

    val defaultAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL

    const val defaultHyphenationFrequency = 0

    val defaultTextDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR

    @JvmField
    val defaultFlags = 8

    const val TEXT_GRANULARITY_CHARACTER = 0

    const val JUSTIFICATION_MODE_INTER_WORD = 1

    const val TEXT_GRANULARITY_WORD = 1

    const val TEXT_DIRECTION_LTR = 0

    const val TEXT_DIRECTION_RTL = 1

    const val TEXT_DIRECTION_FIRST_STRONG_LTR = 2

    const val TEXT_DIRECTION_FIRST_STRONG_RTL = 3

    const val TEXT_DIRECTION_ANY_RTL_LTR = 3

    const val TEXT_DIRECTION_LOCALE = 4

    const val TEXT_DIRECTION_INHERIT = 4

    const val TEXT_DIRECTION_CONTENT = 5

    /**
     * This matches TEXT_DIRECTION_FIRST_STRONG_LTR (2), the same choice as defaultTextDirection's
     * FIRSTSTRONG_LTR heuristic.
     */
    const val DEFAULT_TEXT_DIRECTION = 2

    const val BREAK_STRATEGY_SIMPLE = 0

    /**
     * This equals BREAK_STRATEGY_SIMPLE, so the default and simple strategies compare equal.
     */
    const val BREAK_STRATEGY_DEFAULT = 0

    const val BREAK_STRATEGY_HIGH_QUALITY = 1

    const val BREAK_STRATEGY_BALANCED = 2

    const val HYPHENATION_FREQUENCY_NONE = 0

    const val HYPHENATION_FREQUENCY_NORMAL = 1

    const val HYPHENATION_FREQUENCY_FULL = 2

    const val JUSTIFICATION_MODE_NONE = 0

    const val DEFAULT_JUSTIFICATION_MODE = 0

    const val LINE_BREAK_STYLE_NONE = 0

    const val LINE_BREAK_STYLE_LOOSE = 1

    const val LINE_BREAK_STYLE_NORMAL = 2

    const val LINE_BREAK_STYLE_STRICT = 3

    /**
     * This equals LINE_BREAK_STYLE_NONE (0), as the justification default equals
     * JUSTIFICATION_MODE_NONE.
     */
    const val DEFAULT_LINE_BREAK_STYLE = 0

    const val LINE_BREAK_WORD_STYLE_NONE = 0

    const val LINE_BREAK_WORD_STYLE_PHRASE = 1

    /**
     * Unset and none share 0, so a caller cannot tell them apart.
     */
    const val LINE_BREAK_WORD_STYLE_UNSET = 0

    const val TEXT_ALIGNMENT_VIEW_START = 0

    const val TEXT_ALIGNMENT_GRAVITY = 0

    const val TEXT_ALIGNMENT_VIEW_END = 1

    const val TEXT_ALIGNMENT_CENTER = 2

    const val TEXT_ALIGNMENT_TEXT_END = 3

    const val TEXT_ALIGNMENT_RIGHT = 4

    /**
     * Int.MAX_VALUE sets no practical line limit.
     */
    const val DEFAULT_MAX_LINES = Int.MAX_VALUE

    const val DEFAULT_INCLUDE_PADDING = false

    const val DEFAULT_FALLBACK_LINE_SPACING = true

    const val DEFAULT_LINE_SPACING_EXTRA = 0.0f

    /**
     * A multiplier of 1.0 with an extra of 0.0 leaves line spacing unchanged.
     */
    const val DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f
}
