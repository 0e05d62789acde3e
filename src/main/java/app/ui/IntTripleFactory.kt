/*
 * Builds an IntProgression2 by passing three integers unchanged to its constructor.
 */
package app.ui

class IntTripleFactory {
    fun create(first: Int, second: Int, third: Int): IntProgression2 {
        return IntProgression2(first, second, third)
    }
}
