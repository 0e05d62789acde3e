/*
 * A stateless singleton function that returns false each time it is invoked.
 */
package app.ui

object AlwaysFalse2 : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
