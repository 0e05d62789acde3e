/*
 * Adapts create to SingleArgFunction, casting the untyped argument to Int.
 */
package app.ui

internal class IndexedFactory : SingleArgFunction {

    fun create(value: Int): AnimationState3 = AnimationState3(value)

    override fun invoke(param: Any?): Any? =
        create(param as Int)
}
