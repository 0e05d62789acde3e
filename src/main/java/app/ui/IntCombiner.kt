/*
 * Single-method int combiner that can be adapted into a ContextHolder with a transformer.
 */
package app.ui

fun interface IntCombiner {
    fun combine(p0: Int, p1: Int): Int
    fun toContextHolder(transformer: Transformer2): ContextHolder {
        return IntCombinerAdapter(transformer, this)
    }
}
