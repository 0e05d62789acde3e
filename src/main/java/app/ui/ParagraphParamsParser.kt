/*
 * Builds ParagraphParams from a positional list and adds the settings and locale given at
 * construction.
 */
package app.ui

import java.util.Locale

@Metadata2
class ParagraphParamsParser(
    val cacheStick: ParagraphSettings,
    val rule: Locale,
) : LambdaBase<ParagraphParams>(1), Function1<List<*>, ParagraphParams> {
    override fun invoke(list: List<*>): ParagraphParams {
        // Indices 0 to 2 may hold null Longs, while indices 3 to 5 must hold non-null Ints or the
        // casts throw. A list shorter than six entries also throws.
        val firstValue = list[0] as Long?
        val secondValue = list[1] as Long?
        val thirdValue = list[2] as Long?
        val width = list[3] as Int
        val height = list[4] as Int
        return ParagraphParams(
            firstValue,
            secondValue,
            thirdValue,
            Size2(width, height),
            InlineMode(list[5] as Int),
            cacheStick,
            rule,
        )
    }
}
