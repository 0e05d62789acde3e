/*
 * Treats a LinkSpec as empty when it is null or when all four of its edges are null. isEmptyCopy
 * always gives the same answer.
 */
package app.ui

object Validators {
    @JvmStatic
    fun isEmpty(edges: LinkSpec?): Boolean = edges == null ||
            (edges.first == null && edges.second == null && edges.third == null && edges.fourth == null)

    @JvmStatic
    fun isEmptyCopy(edges: LinkSpec?): Boolean = isEmpty(edges)
}
