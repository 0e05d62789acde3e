/*
 * One shared Event3 callback whose invoke ignores its argument and does nothing.
 */
package app.ui

object UnitAction4 : SingleArgFunction<Event3, Unit> {
    override fun invoke(p: Event3) {}
}
