/*
 * A no-argument function object whose invoke always returns null.
 */
package app.ui

object EmptyBuilderLambda : () -> StateHolder3? {
    override fun invoke(): StateHolder3? = null
}
