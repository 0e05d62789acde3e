/*
 * Returns true on every invocation; a stateless, argument-free Boolean function object.
 */
package app.ui

object AlwaysTrueProvider3 : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }

}
