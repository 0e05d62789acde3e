/*
 * Two predicates: one is always false, the other checks whether an item's weight equals 2.
 */
package app.ui

fun isFalse(): Boolean = false

fun hasWeightTwo(item: WeightedItem): Boolean = item.weight() == 2
