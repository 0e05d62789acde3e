/*
 * Suspend predicate that is true only when a stage exceeds Stage.THRESHOLD.
 */
package app.ui

internal val PositiveCheck2: suspend (Stage) -> Boolean = { stage -> stage > Stage.THRESHOLD }
