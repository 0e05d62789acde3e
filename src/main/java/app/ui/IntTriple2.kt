/*
 * Mutable holder for three Int values that callers update in place.
 */
package app.ui

class IntTriple2(var first: Int, var second: Int, var third: Int)
