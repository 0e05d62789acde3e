/*
 * Functional interface whose single abstract method, combine, takes two ints and a direction. wrap
 * pairs it with an IntCombiner inside a CombinerAdapter.
 */
package app.ui

public fun interface Transformer2 {

  public fun combine(value: Int, candidate: Int, direction: Direction2): Int

  public fun wrap(combiner: IntCombiner): CoroutineScopeHolder2 =
    CombinerAdapter(this, combiner)
}
