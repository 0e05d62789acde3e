/*
 * Singleton function object that takes a SingleArgEvent and does nothing with it.
 */
package app.ui

object NoOpHandler8 : (SingleArgEvent) -> Unit {
    fun onInvoke(p0: SingleArgEvent) {}

    override fun invoke(p0: SingleArgEvent) = onInvoke(p0)
}
