/*
 * Picks the weight from the holder, ignoring the matcher argument.
 */
package app.ui

internal val ValueExtractor =
    { matcher: Matcher2, weight: WeightHolder -> weight.weight }
